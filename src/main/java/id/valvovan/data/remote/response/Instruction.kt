package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One step of a payment method's guide: a title and an HTML body. Parcelled by hand because
 * PaymentMethod calls CREATOR and writeToParcel directly.
 */
data class Instruction(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("body")
    var body: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Instruction> {
        override fun createFromParcel(parcel: Parcel): Instruction = Instruction(parcel)
        override fun newArray(size: Int): Array<Instruction?> = arrayOfNulls(size)
    }
}
