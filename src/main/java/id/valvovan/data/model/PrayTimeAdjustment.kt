/*
 * Holds five per-prayer integer adjustments, each defaulting to 0, and makes them Parcelable so
 * they can be passed through an Android Parcel.
 */
package id.valvovan.data.model

import android.os.Parcel
import android.os.Parcelable

data class PrayTimeAdjustment(
    var subuh: Int = 0,
    var dzuhur: Int = 0,
    var ashar: Int = 0,
    var maghrib: Int = 0,
    var isya: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five ints in a fixed order: subuh, dzuhur, ashar, maghrib, isya.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subuh)
        parcel.writeInt(dzuhur)
        parcel.writeInt(ashar)
        parcel.writeInt(maghrib)
        parcel.writeInt(isya)
    }

    companion object CREATOR : Parcelable.Creator<PrayTimeAdjustment> {
        override fun createFromParcel(parcel: Parcel): PrayTimeAdjustment {
            // Reads the ints back by position, in the same order writeToParcel wrote them, so
            // reordering either side silently swaps values between prayers.
            return PrayTimeAdjustment(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PrayTimeAdjustment?> {
            return arrayOfNulls(size)
        }
    }
}
