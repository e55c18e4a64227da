/*
 * Returns onPartnerReceived bound to the given activity, for passing as a callback.
 */
package id.valvovan.app.presentation.home

@Suppress("FunctionName")
internal fun PartnerReceivedReference(homeActivity: HomeActivity) =
    homeActivity::onPartnerReceived
