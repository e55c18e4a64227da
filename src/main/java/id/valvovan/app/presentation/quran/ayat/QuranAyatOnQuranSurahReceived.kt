/*
 * Passes a list of QuranSurahEntity to onQuranSurahReceived on the receiver. Because the receiver
 * is stored as Any, the cast to QuranAyatActivity happens at each call.
 */
package id.valvovan.app.presentation.quran.ayat

import id.valvovan.data.local.model.QuranSurahEntity

internal class QuranAyatOnQuranSurahReceived(private val receiver: Any) : (List<QuranSurahEntity>) -> Unit {
    override fun invoke(p1: List<QuranSurahEntity>) {
        (receiver as QuranAyatActivity).onQuranSurahReceived(p1)
    }
}
