/*
 * Names the payment status strings; SUCCESS is settlement and EXPIRED is expire.
 */
package id.valvovan.data.remote.response

object PaymentStatus {

    const val PENDING = "pending"
    const val SUCCESS = "settlement"
    const val DENY = "deny"
    const val EXPIRED = "expire"
}
