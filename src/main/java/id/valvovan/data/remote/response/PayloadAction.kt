/*
 * Holds a named action with a method string and a URL, which Gson fills from JSON; it passes
 * between Android components as a Parcelable.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayloadAction(
    @SerializedName("method")
    var method: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("url")
    var url: String = "",
): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; the non-null assertion
     * throws if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(method)
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayloadAction> {
        override fun createFromParcel(parcel: Parcel): PayloadAction = PayloadAction(parcel)
        override fun newArray(size: Int): Array<PayloadAction?> = arrayOfNulls(size)
    }
}
