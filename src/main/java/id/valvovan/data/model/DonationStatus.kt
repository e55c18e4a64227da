/*
 * Groups the three donation status strings as compile-time constants.
 */
package id.valvovan.data.model

object DonationStatus {
    const val SUCCESS = "success"
    const val PENDING = "pending"
    const val CANCEL = "cancel"
}
