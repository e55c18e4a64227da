/*
 * Holds one payment option decoded from JSON, with Gson mapping each annotated property from its
 * key, and lets it travel between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two must change together. Nullable numbers carry a presence flag, and the instruction list is
 * stored as a count followed by each element.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image")
    var image: String = "",
    var isSelected: Boolean = false,
    @SerializedName("min")
    var minPayment: Long = 0L,
    @SerializedName("max")
    var maxPayment: Long = 0L,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("gateway_id")
    var gatewayId: String? = null,
    @SerializedName("group")
    var group: String? = null,
    @SerializedName("mdr")
    var mdr: Double? = null,
    @SerializedName("seq")
    var seq: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: Long? = null,
    @SerializedName("instruction")
    var instruction: List<Instruction> = emptyList(),
    ) : Parcelable {

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them; the
     * first four strings are asserted non-null because their properties are non-null types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        List(parcel.readInt()) { Instruction.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(image)
        // The boolean travels as an int, 1 for true and 0 for false, matching the readInt() != 0
        // check on the read side.
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeLong(minPayment)
        parcel.writeLong(maxPayment)
        parcel.writeString(code)
        // Each nullable number gets a leading int flag: duration = null writes only 0, while
        // duration = 30 writes 1 then 30, and the reader reads a value only after a non-zero flag.
        if(createdAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        }
        if(duration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
        parcel.writeString(gatewayId)
        parcel.writeString(group)
        if(mdr == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(mdr!!)
        }
        if(seq == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(seq!!)
        }
        if(updatedAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt!!)
        }
        // The count comes first so the reader knows how many times to call Instruction.CREATOR; an
        // empty list writes only 0.
        parcel.writeInt(instruction.size)
        instruction.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism looks up a static member named CREATOR to build instances and
     * arrays of this type.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
