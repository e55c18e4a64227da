/*
 * Relays an error message to onMushafDownloadFailed, the same target MushafDownloadFailedCallback
 * calls.
 */
package id.valvovan.app.presentation.quran.page

internal class MushafDownloadFailedListener(private val receiver: QuranPageActivity) :
    (String) -> Unit {
    override fun invoke(errorMsg: String) {
        receiver.onMushafDownloadFailed(errorMsg)
    }
}
