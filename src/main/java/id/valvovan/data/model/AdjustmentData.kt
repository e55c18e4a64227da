/*
 * A Parcelable holder for one adjustment option: a title, a subtitle and an integer value,
 * defaulting to "Standar" and 0.
 */
package id.valvovan.data.model

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentData(
    var title : String = "Standar",
    var subTitle : String = "Standar",
    var value : Int =0
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is title, subTitle, value, and createFromParcel must read in the same
        // order.
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdjustmentData> {
        override fun createFromParcel(parcel: Parcel): AdjustmentData {
            // If a null string is read, !! throws.
            return AdjustmentData(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdjustmentData?> {
            return arrayOfNulls(size)
        }
    }
}
