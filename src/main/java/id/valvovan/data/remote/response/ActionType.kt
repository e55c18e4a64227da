/*
 * Holds three string constants, "va", "qris" and "redirect", grouped under one object.
 */
package id.valvovan.data.remote.response

object ActionType {
    const val VA = "va"
    const val QR_CODE = "qris"
    const val REDIRECT = "redirect"
}
