/*
 * Delivers ayah lists to onQuranAyahReceived; QuranSurahAyahCallback calls the same method, so
 * both sources reach one activity handler.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.TranslatedQuranAyah

internal class QuranAyahListCallback(private val receiver: QuranPageActivity) :
    (List<TranslatedQuranAyah>) -> Unit {
    override fun invoke(listAyat: List<TranslatedQuranAyah>) {
        receiver.onQuranAyahReceived(listAyat)
    }
}
