/*
 * Describes a rectangle given by top, left, width and height, tagged with surah, ayah and blok
 * numbers. Gson fills it by its SerializedName keys, and it moves between components as a Parcel.
 * right and bottom have no JSON key. Both are carried through the parcel along with the seven
 * parsed fields.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlockMappingEntity(
    @SerializedName("ayah") val ayah: Int,
    @SerializedName("blok") val blok: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("left") val left: Int,
    @SerializedName("surah") val surah: Int,
    @SerializedName("top") val top: Int,
    @SerializedName("width") val width: Int,
    var right: Int = 0,
    var bottom: Int = top + height
) : Parcelable {
    /**
     * Writes right and bottom as well, so a parcelled copy keeps their current values instead of
     * recomputing them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(ayah)
            writeInt(blok)
            writeInt(height)
            writeInt(left)
            writeInt(surah)
            writeInt(top)
            writeInt(width)
            writeInt(right)
            writeInt(bottom)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockMappingEntity> {
        /**
         * Reads all nine ints in write order. Passing bottom explicitly skips the top + height
         * default, so a changed bottom survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): BlockMappingEntity {
            return BlockMappingEntity(
                ayah = parcel.readInt(),
                blok = parcel.readInt(),
                height = parcel.readInt(),
                left = parcel.readInt(),
                surah = parcel.readInt(),
                top = parcel.readInt(),
                width = parcel.readInt(),
                right = parcel.readInt(),
                bottom = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BlockMappingEntity?> {
            return arrayOfNulls(size)
        }
    }
}
