/*
 * Holds a reading position of page, juz, surah and ayah, each defaulting to 1, and carries it
 * through a Parcel as four ints.
 */
package id.valvovan.external.model

import android.os.Parcel
import android.os.Parcelable

data class LastPageEntity(
    var page: Int = 1,
    var juz: Int = 1,
    var surah: Int = 1,
    var ayah: Int = 1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastPageEntity> {
            override fun createFromParcel(source: Parcel): LastPageEntity {
                // Reads the ints in the same order that writeToParcel writes them; changing the
                // order on either side swaps fields without any error.
                return LastPageEntity(source.readInt(), source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<LastPageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(page)
        dest.writeInt(juz)
        dest.writeInt(surah)
        dest.writeInt(ayah)
    }
}
