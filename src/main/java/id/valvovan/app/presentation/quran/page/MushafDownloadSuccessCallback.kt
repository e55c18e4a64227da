/*
 * Passes the unzipped folder string to the activity's onMushafDownloadSuccess without checking or
 * changing it.
 */
package id.valvovan.app.presentation.quran.page

internal class MushafDownloadSuccessCallback(private val receiver: QuranPageActivity) :
    (String) -> Unit {
    override fun invoke(folderUnzipped: String) {
        receiver.onMushafDownloadSuccess(folderUnzipped)
    }
}
