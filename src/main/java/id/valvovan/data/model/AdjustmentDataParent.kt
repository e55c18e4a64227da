/*
 * Carries two lists of AdjustmentData, one for date adjustments and one for time adjustments,
 * through a Parcel. Each list is written as its size followed by its items, dates first and then
 * times. The creator reads them back in that same sequence.
 */
package id.valvovan.data.model

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentDataParent(
    var date_adjustment : List<AdjustmentData>,
    var time_adjustment : List<AdjustmentData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count lets createFromParcel know how many items to read before the time list starts.
        // An empty list writes 0 and reads back as an empty list.
        parcel.writeInt(date_adjustment.size)
        date_adjustment.forEach{
            it.writeToParcel(parcel, flags)

        }
        parcel.writeInt(time_adjustment.size)
        time_adjustment.forEach {
            it.writeToParcel(parcel, flags)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdjustmentDataParent> {
        override fun createFromParcel(parcel: Parcel): AdjustmentDataParent {
            val listDate = mutableListOf<AdjustmentData>()
            // Reads the count, then that many items. This relies on
            // AdjustmentData.createFromParcel consuming exactly what its writeToParcel wrote, or
            // the time list would start at the wrong position.
            repeat(parcel.readInt()){
                listDate.add(AdjustmentData.createFromParcel(parcel))
            }
            val listTime = mutableListOf<AdjustmentData>()
            repeat(parcel.readInt()){
                listTime.add(AdjustmentData.createFromParcel(parcel))
            }
            return AdjustmentDataParent(listDate,listTime)
        }

        override fun newArray(size: Int): Array<AdjustmentDataParent?> {
            return arrayOfNulls(size)
        }
    }
}
