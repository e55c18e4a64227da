/*
 * Relays a failure message to the activity's onMushafDownloadFailed; MushafDownloadFailedListener
 * makes the very same call.
 */
package id.valvovan.app.presentation.quran.page

internal class MushafDownloadFailedCallback(private val receiver: QuranPageActivity) :
    (String) -> Unit {
    override fun invoke(message: String) {
        receiver.onMushafDownloadFailed(message)
    }
}
