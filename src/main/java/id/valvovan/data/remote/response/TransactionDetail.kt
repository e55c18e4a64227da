/*
 * Holds one transaction record as decoded from JSON by Gson, with each property mapped to its
 * snake_case key by @SerializedName. It also implements Parcelable so the record can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and createFromParcel must walk the
 * fields in exactly the same sequence, because a Parcel carries no field names. The nested
 * organization, program and payment type are written inline by their own writeToParcel and read
 * back by their own CREATORs at the same position.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and any key missing from the JSON keeps its default value.
 */
data class TransactionDetail(
        @SerializedName("amount") var amount: Double = 0.0,
        @SerializedName("created_at") var createdAt: Long = 0L,
        @SerializedName("expired_at") var expiredAt: Long = 0L,
        @SerializedName("desc") var desc: String = "",
        @SerializedName("email") var email: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("is_anonymous") var isAnonymous: Boolean = false,
        @SerializedName("mdr") var mdr: Double = 0.0,
        @SerializedName("name") var name: String = "",
        @SerializedName("order_id") var orderId: String = "",
        @SerializedName("organization") var organization: Organization = Organization(),
        @SerializedName("phone") var phone: String = "",
        @SerializedName("program") var program: Program = Program(),
        @SerializedName("program_id") var programId: String = "",
        @SerializedName("service") var service: Double = 0.0,
        @SerializedName("settlement_time") var settlementTime: String = "",
        @SerializedName("signature_key") var signatureKey: String = "",
        @SerializedName("status") var status: String = "",
        @SerializedName("transaction_id") var transactionId: String = "",
        @SerializedName("transaction_time") var transactionTime: String = "",
        @SerializedName("type") var type: PaymentMethod = PaymentMethod(),
        @SerializedName("updated_at") var updatedAt: Long = 0L
) : Parcelable {
    /**
     * Writes fields in the order the constructor declares them; createFromParcel reads
     * positionally in that same order, so a change to one must be made to the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeLong(createdAt)
        parcel.writeLong(expiredAt)
        parcel.writeString(desc)
        parcel.writeString(email)
        parcel.writeString(id)
        // A Parcel has no boolean write here, so the flag is stored as 1 for true and 0 for false,
        // and read back as true for any non-zero int.
        parcel.writeInt(if (isAnonymous) 1 else 0)
        parcel.writeDouble(mdr)
        parcel.writeString(name)
        parcel.writeString(orderId)
        // No presence marker is written before this nested object, so its reader consumes exactly
        // what its writer produced at this spot.
        organization.writeToParcel(parcel, flags)
        parcel.writeString(phone)
        program.writeToParcel(parcel, flags)
        parcel.writeString(programId)
        parcel.writeDouble(service)
        parcel.writeString(settlementTime)
        parcel.writeString(signatureKey)
        parcel.writeString(status)
        parcel.writeString(transactionId)
        parcel.writeString(transactionTime)
        type.writeToParcel(parcel, flags)
        parcel.writeLong(updatedAt)
    }

    /**
     * Zero means the parceled data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates a Parcelable's creator through a static field named CREATOR, which naming
     * the companion object this way provides.
     */
    companion object CREATOR : Parcelable.Creator<TransactionDetail> {
        override fun createFromParcel(parcel: Parcel): TransactionDetail {
            // Arguments are positional and follow the constructor order, so each read lines up
            // with the matching write above.
            return TransactionDetail(
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Organization.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Program.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PaymentMethod.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
            )
        }

        /**
         * Returns an array of the requested size, with every slot null until it is filled.
         */
        override fun newArray(size: Int): Array<TransactionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
