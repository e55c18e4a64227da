package id.valvovan.data

/**
 * Answer of a repository call. Callers implement the three outcomes; loading and empty are only
 * reported by some calls, so they do nothing unless overridden.
 */
interface DataCallback<T> {
    fun onSuccess(data: T)
    fun onError(message: String)
    fun onFailure(throwable: Throwable)
    fun onLoading() {}
    fun onEmpty() {}
}
