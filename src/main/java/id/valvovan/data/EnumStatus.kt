/*
 * Fetch states that a Resource carries alongside its data.
 */
package id.valvovan.data

enum class EnumStatus {
    SUCCESS,
    LOADING,
    ERROR
}
