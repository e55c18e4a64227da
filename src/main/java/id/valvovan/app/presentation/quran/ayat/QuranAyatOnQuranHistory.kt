/*
 * Forwards a list of QuranHistoryEntity to onQuranHistory on the receiver. The receiver is cast to
 * QuranAyatActivity on every call, so any other type throws ClassCastException.
 */
package id.valvovan.app.presentation.quran.ayat

import id.valvovan.data.local.model.QuranHistoryEntity

internal class QuranAyatOnQuranHistory(private val receiver: Any) : (List<QuranHistoryEntity>) -> Unit {
    override fun invoke(p1: List<QuranHistoryEntity>) {
        (receiver as QuranAyatActivity).onQuranHistory(p1)
    }
}
