/*
 * Forwards the progress number and its text together to onMushafDownloading, in the same order it
 * receives them.
 */
package id.valvovan.app.presentation.quran.page

internal class MushafDownloadingCallback(private val receiver: QuranPageActivity) :
    (Int, String) -> Unit {
    override fun invoke(progress: Int, progressText: String) {
        receiver.onMushafDownloading(progress, progressText)
    }
}
