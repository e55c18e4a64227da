/*
 * Delivers a list of TranslatedQuranAyah to onQuranAyahReceived on the receiver. The receiver is
 * cast to QuranAyatActivity on every invocation, so passing any other type fails at call time.
 */
package id.valvovan.app.presentation.quran.ayat

import id.valvovan.data.local.model.TranslatedQuranAyah

internal class QuranAyatOnQuranAyahReceived(private val receiver: Any) : (List<TranslatedQuranAyah>) -> Unit {
    override fun invoke(p1: List<TranslatedQuranAyah>) {
        (receiver as QuranAyatActivity).onQuranAyahReceived(p1)
    }
}
