/*
 * Relays the Boolean to onDownloadingMurrotal; any receiver other than a QuranAyatActivity fails
 * the cast with ClassCastException.
 */
package id.valvovan.app.presentation.quran.ayat

internal class QuranAyatOnDownloadingMurrotal(private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (receiver as QuranAyatActivity).onDownloadingMurrotal(p1)

    }
}
