package id.valvovan.data.remote.network

/**
 * The state of one remote call as the flows carry it. It is covariant, so an Error (which carries
 * no data) can be emitted into a collector of any ApiResponse type. It is not sealed: most
 * collectors handle only Success and Error, and a `when` over a sealed type would have to name
 * Loading and Empty as well.
 */
abstract class ApiResponse<out R> {
    data class Success<out T>(val data: T) : ApiResponse<T>()
    data class Error(val ex: Exception) : ApiResponse<Nothing>()
    object Loading : ApiResponse<Nothing>()
    object Empty : ApiResponse<Nothing>()
}
