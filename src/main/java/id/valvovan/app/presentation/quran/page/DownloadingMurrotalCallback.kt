/*
 * Passes each downloading flag straight to the activity's onDownloadingMurrotal, adding no logic
 * of its own.
 */
package id.valvovan.app.presentation.quran.page

internal class DownloadingMurrotalCallback(private val receiver: QuranPageActivity) :
    (Boolean) -> Unit {
    override fun invoke(isDownloading: Boolean) {
        receiver.onDownloadingMurrotal(isDownloading)
    }
}
