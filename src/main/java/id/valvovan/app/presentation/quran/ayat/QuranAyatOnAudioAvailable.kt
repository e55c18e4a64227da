/*
 * Passes the received string to onAudioAvailable; the receiver must be a QuranAyatActivity, or the
 * cast throws ClassCastException.
 */
package id.valvovan.app.presentation.quran.ayat

internal class QuranAyatOnAudioAvailable(private val receiver: Any) : (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as QuranAyatActivity).onAudioAvailable(p1)
    }
}
