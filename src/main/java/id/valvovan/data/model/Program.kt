/*
 * Program is a data model that Gson fills from JSON by the keys in its SerializedName annotations,
 * and that can also be written to and rebuilt from an Android Parcel. writeToParcel and the
 * private Parcel constructor must walk the fields in the same order, because a Parcel holds only
 * values with no names. Nullable longs carry an int presence flag, booleans are stored as ints,
 * and the nested Organization is written and read by its own parceling code.
 */
package id.valvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * any JSON key Gson does not find keeps the default shown here.
 */
data class Program(
    @SerializedName("transaction")
    var transaction: Long? = null,
    @SerializedName("collected")
    var collected: Long? = null,
    @SerializedName("created_at")
    var createdAt: Long = 0,
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("expired_at")
    var expiredAt: Long? = null,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("is_active")
    var isActive: Boolean = false,
    @SerializedName("is_publish")
    var isPublish: Boolean = false,
    @SerializedName("lat")
    var lat: Double = 0.0,
    @SerializedName("lng")
    var lng: Double = 0.0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("organization")
    var organization: Organization = Organization(),
    @SerializedName("organization_id")
    var organizationId: String = "",
    @SerializedName("pinned")
    var pinned: Boolean = false,
    @SerializedName("settlement")
    var settlement: Int = 0,
    @SerializedName("short_desc")
    var shortDesc: String = "",
    @SerializedName("information")
    var information: String = "",
    @SerializedName("slug")
    var slug: String = "",
    @SerializedName("target")
    var target: Long? = null,
    @SerializedName("updated_at")
    var updatedAt: Long = 0,
    @SerializedName("withdrawn")
    var withdrawn: Long? = null
) : Parcelable {
    // Nullable longs are stored as an int presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        Organization.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * Each write here pairs with the read at the same position in the private constructor, so
     * adding or moving a field in only one of them shifts every later read. For example, a null
     * transaction writes just 0, while 500 writes 1 and then 500.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a val lets Kotlin smart-cast it to a non-null Long for
        // writeLong.
        val transaction = this.transaction
        if (transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(transaction)
        }
        val collected = this.collected
        if (collected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(collected)
        }
        parcel.writeLong(createdAt)
        parcel.writeString(desc)
        val expiredAt = this.expiredAt
        if (expiredAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiredAt)
        }
        parcel.writeString(id)
        // image is the only nullable string; the constructor reads it without !!, so a null image
        // survives the round trip. The other strings are read with !! and rely on their non-null
        // types.
        parcel.writeString(image)
        // Each boolean becomes 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isPublish) 1 else 0)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(name)
        // Organization is written inline at this position, passing flags through, and is read back
        // by Organization.CREATOR at the matching position.
        organization.writeToParcel(parcel, flags)
        parcel.writeString(organizationId)
        parcel.writeInt(if (pinned) 1 else 0)
        // settlement is non-null, so it is written as a plain int with no presence flag.
        parcel.writeInt(settlement)
        parcel.writeString(shortDesc)
        parcel.writeString(information)
        parcel.writeString(slug)
        val target = this.target
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(target)
        }
        parcel.writeLong(updatedAt)
        val withdrawn = this.withdrawn
        if (withdrawn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(withdrawn)
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel rebuilds a Program through the private constructor; newArray returns an
     * array of the requested size filled with nulls.
     */
    class Creator : Parcelable.Creator<Program> {
        override fun createFromParcel(parcel: Parcel): Program {
            return Program(parcel)
        }

        override fun newArray(size: Int): Array<Program?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Program> = Creator()
    }
}
