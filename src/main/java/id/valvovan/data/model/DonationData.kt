/*
 * Carries one donation's amount, payment method and donor details, checks them before use, and can
 * be parcelled between Android components.
 */
package id.valvovan.data.model

import android.os.Parcelable
import id.valvovan.data.remote.response.PaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class DonationData(
    var amount: Long = 0,
    var paymentMethod: PaymentMethod? = null,
    var donorName: String = "",
    var donorEmail: String = "",
    var donorPhone: String = "",
    var donorPray: String = "",
    var isAnonymous: Boolean = false,

    var programId: String = "",
    var source: String = "",
) : Parcelable {

    //util
    fun isDataValid(): Boolean {
        if(paymentMethod == null) return false
        if(donorName.isEmpty()) return false
        // If minPayment is missing, the floor falls back to 2000, so an amount of 1500 fails.
        if(amount < (paymentMethod?.minPayment ?: 2000)) return false
        return true
    }

    fun getType(): String {
       // Gives the text "null" when either the method or its code is null.
       return paymentMethod?.code.toString()
    }
}
