/*
 * Returns onNextPrayTimeReceived bound to the given activity, for passing as a callback.
 */
package id.valvovan.app.presentation.home

@Suppress("FunctionName")
internal fun NextPrayTimeReceivedReference(homeActivity: HomeActivity) =
    homeActivity::onNextPrayTimeReceived
