/*
 * Routes surah ayah lists into onQuranAyahReceived, the same handler QuranAyahListCallback uses,
 * so the activity receives them identically.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.TranslatedQuranAyah

internal class QuranSurahAyahCallback(private val receiver: QuranPageActivity) :
    (List<TranslatedQuranAyah>) -> Unit {
    override fun invoke(listAyat: List<TranslatedQuranAyah>) {
        receiver.onQuranAyahReceived(listAyat)
    }
}
