/*
 * Holds payment methods split into an e-wallet list and a transfer list, either of which may be
 * null, and parcels them between Android components. Each list is written as an int presence flag,
 * 0 for null and 1 otherwise. A present list then gets its size and each method's parcel form. The
 * private constructor reads the flags and lists back in the same order, e-wallet first, so both
 * sides must stay in step.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PaymentMethodType(
    @SerializedName("ewallet")
    var ewallet: List<PaymentMethod>? = null,
    @SerializedName("va")
    var transfer: List<PaymentMethod>? = null
) : Parcelable {
    // Each list is preceded by a presence flag, then its size
    private constructor(parcel: Parcel) : this(
        parcel.readInt()
                .takeIf { it != 0 }
                ?.let {
                    // The size is read only after a nonzero flag. A null list uses one int, while
                    // an empty list uses two: 1 and then 0.
                    val size = parcel.readInt()
                    ArrayList<PaymentMethod>(size).apply {
                        repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
                    }
                },
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                val size = parcel.readInt()
                ArrayList<PaymentMethod>(size).apply {
                    repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is copied to a local because a mutable property cannot be smart-cast after the
        // null check.
        val ewallet = ewallet
        if (ewallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ewallet.size)
            for (method in ewallet) {
                method.writeToParcel(parcel, flags)
            }
        }
        val transfer = transfer
        if (transfer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transfer.size)
            for (method in transfer) {
                method.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodType> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodType {
            return PaymentMethodType(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodType?> {
            return arrayOfNulls(size)
        }
    }
}
