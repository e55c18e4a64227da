/*
 * Holds a page's viewport size and its list of block mappings, which Gson fills from the keys
 * viewportWidth, viewportHeight and data. It also passes between Android components as a
 * Parcelable. The parcel holds the width, then the height, then the block count, then each block
 * in turn.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PageMappingEntity(
    @SerializedName("viewportWidth") val viewportWidth: Int = 0,
    @SerializedName("viewportHeight") val viewportHeight: Int = 0,
    @SerializedName("data") val blocks: List<BlockMappingEntity> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<BlockMappingEntity>().apply {
            val count = parcel.readInt()
            repeat(count) { add(BlockMappingEntity.createFromParcel(parcel)) }
        }
    )

    /**
     * Writes in exactly the order the Parcel constructor reads: two ints, then the count, then the
     * blocks.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewportWidth)
        dest.writeInt(viewportHeight)
        dest.writeInt(blocks.size)
        blocks.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PageMappingEntity> {
        override fun createFromParcel(parcel: Parcel): PageMappingEntity = PageMappingEntity(parcel)
        override fun newArray(size: Int): Array<PageMappingEntity?> = arrayOfNulls(size)
    }
}
