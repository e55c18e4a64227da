/*
 * Returns onQuranHistoryReceived bound to the given activity, for passing as a callback.
 */
package id.valvovan.app.presentation.home

@Suppress("FunctionName")
internal fun QuranHistoryReceivedReference(homeActivity: HomeActivity) =
    homeActivity::onQuranHistoryReceived
