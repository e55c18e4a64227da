/*
 * Forwards each audio URL it receives to the activity's onAudioAvailable, changing nothing.
 */
package id.valvovan.app.presentation.quran.page

internal class AudioAvailableCallback(private val receiver: QuranPageActivity) :
    (String) -> Unit {
    override fun invoke(url: String) {
        receiver.onAudioAvailable(url)
    }
}
