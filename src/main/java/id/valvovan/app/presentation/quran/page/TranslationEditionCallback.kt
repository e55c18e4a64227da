/*
 * Hands each translation edition entity it receives to onTranslationEditionChange on the activity,
 * keeping no state besides that activity reference.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.TranslationEditionEntity

internal class TranslationEditionCallback(private val receiver: QuranPageActivity) :
    (TranslationEditionEntity) -> Unit {
    override fun invoke(edition: TranslationEditionEntity) {
        receiver.onTranslationEditionChange(edition)
    }
}
