/*
 * Relays the Int to onQuranModeStatus; the cast throws ClassCastException unless the receiver is a
 * QuranAyatActivity.
 */
package id.valvovan.app.presentation.quran.ayat

internal class QuranAyatOnQuranModeStatus(private val receiver: Any) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        (receiver as QuranAyatActivity).onQuranModeStatus(p1)
    }
}
