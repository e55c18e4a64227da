/*
 * Carries one group of payment methods, filled by Gson from the JSON keys named in the
 * annotations, and passes it between Android components as a Parcel. writeToParcel writes the
 * fields in a fixed order, and the private Parcel constructor reads them back in exactly that
 * order, so the two must change together. The nested methods are written as a count followed by
 * each PaymentMethod's own parcel form, with no per-item null marker, so the reader depends on
 * PaymentMethod.CREATOR consuming exactly what writeToParcel wrote.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PaymentMethodGroup(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("created_at")
    var createdAt: Long = 0,
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("is_active")
    var isActive: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("type")
    var type: List<PaymentMethod> = listOf(),
    @SerializedName("updated_at")
    var updatedAt: Long = 0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        // Size-prefixed list of methods, each written without a null marker
        parcel.readInt().let { size ->
            ArrayList<PaymentMethod>(size).apply {
                repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeLong(createdAt)
        parcel.writeString(desc)
        parcel.writeString(id)
        // A Boolean travels as an int. The constructor reads any nonzero value as true, so 1 gives
        // true and 0 gives false.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(seq)
        // The size goes first so the reader knows how many entries follow. An empty list writes
        // only a single 0.
        parcel.writeInt(type.size)
        for (method in type) {
            method.writeToParcel(parcel, flags)
        }
        parcel.writeLong(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodGroup> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodGroup {
            return PaymentMethodGroup(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodGroup?> {
            return arrayOfNulls(size)
        }
    }
}
