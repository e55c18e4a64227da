/*
 * Plain JSON model pairing an ayah number with its text_id string.
 */
package id.valvovan.data.remote.response

data class Translation (
    val ayah: Int,
    val text_id: String
)
