package id.valvovan.data.repository

/**
 * The failure handed to callbacks when the remote call reported an error whose detail they need
 * not see.
 */
object GenericFailure {
    fun somethingWrong(): Throwable = Exception("Something went wrong")
}
