package id.valvovan.data

/**
 * A value together with the state it was fetched in, for views that show loading and error
 * states as well as the data.
 */
data class Resource<out T>(val status: EnumStatus, val data: T?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(EnumStatus.SUCCESS, data)
    }
}
