/*
 * Passes each list of surah entities to the activity's onQuranSurahReceived, as the same list
 * object it was given.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.QuranSurahEntity

internal class QuranSurahListCallback(private val receiver: QuranPageActivity) :
    (List<QuranSurahEntity>) -> Unit {
    override fun invoke(listSurah: List<QuranSurahEntity>) {
        receiver.onQuranSurahReceived(listSurah)
    }
}
