/*
 * Relays the Boolean to onNoAudioInternet; a receiver that is not a QuranAyatActivity throws
 * ClassCastException.
 */
package id.valvovan.app.presentation.quran.ayat

internal class QuranAyatOnNoAudioInternet(private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (receiver as QuranAyatActivity).onNoAudioInternet(p1)
    }
}
