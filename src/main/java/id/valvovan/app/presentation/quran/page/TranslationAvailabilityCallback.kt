/*
 * Passes the translation availability flag to the activity's onTranslationAvailabilityReceived,
 * unchanged and with no other side effect.
 */
package id.valvovan.app.presentation.quran.page

internal class TranslationAvailabilityCallback(private val receiver: QuranPageActivity) :
    (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        receiver.onTranslationAvailabilityReceived(available)
    }
}
