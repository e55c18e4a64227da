/*
 * Holds one banner entry that Gson fills through its SerializedName keys, and makes it Parcelable
 * so it can move between Android components. All six fields are mutable strings that default to
 * empty. Because every parameter has a default, a no-argument constructor exists, so a key missing
 * from the JSON keeps its empty value. The companion object serves as the Parcelable creator and
 * also holds string constants.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerEntity(
    @SerializedName("id") var id: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("target") var target: String = "",
    @SerializedName("payload") var payload: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("type") var type: String = ""
) : Parcelable {
    /**
     * Writes the six strings in constructor order, and createFromParcel reads them back one by one
     * in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(image)
            writeString(target)
            writeString(payload)
            writeString(title)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerEntity> {
        /**
         * TABLE_NAME sits beside the creator, but the parcel code does not use it.
         */
        const val TABLE_NAME = "banner"

        const val BANNER_TYPE_URL = "url"
        const val BANNER_TYPE_ORGANIZATION_DETAIL = "organization-detail"
        const val BANNER_TYPE_PROGRAM_DETAIL = "program-detail"

        /**
         * Uses !! on each read, so a null string throws. Parcels written by writeToParcel never
         * contain one, because all six fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): BannerEntity {
            return BannerEntity(
                id = parcel.readString()!!,
                image = parcel.readString()!!,
                target = parcel.readString()!!,
                payload = parcel.readString()!!,
                title = parcel.readString()!!,
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BannerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
