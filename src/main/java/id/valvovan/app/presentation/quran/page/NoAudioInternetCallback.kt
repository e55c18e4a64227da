/*
 * Passes the audio no-internet flag to the activity's onNoAudioInternet as it arrives, unchanged.
 */
package id.valvovan.app.presentation.quran.page

internal class NoAudioInternetCallback(private val receiver: QuranPageActivity) :
    (Boolean) -> Unit {
    override fun invoke(isNoInternet: Boolean) {
        receiver.onNoAudioInternet(isNoInternet)
    }
}
