/*
 * Sends translated ayah lists to onTranslationPageReceived, a separate handler from the
 * onQuranAyahReceived used by the other ayah callbacks.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.TranslatedQuranAyah

internal class TranslationPageCallback(private val receiver: QuranPageActivity) :
    (List<TranslatedQuranAyah>) -> Unit {
    override fun invoke(listAyat: List<TranslatedQuranAyah>) {
        receiver.onTranslationPageReceived(listAyat)
    }
}
