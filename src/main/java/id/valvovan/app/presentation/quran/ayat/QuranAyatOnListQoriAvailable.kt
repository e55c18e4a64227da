/*
 * Hands a list of QoriEntity to onListQoriAvailable on the receiver. The receiver is held as Any
 * and cast on each call, so it must be a QuranAyatActivity.
 */
package id.valvovan.app.presentation.quran.ayat

import id.valvovan.data.local.model.QoriEntity

internal class QuranAyatOnListQoriAvailable(private val receiver: Any) : (List<QoriEntity>) -> Unit {
    override fun invoke(p1: List<QoriEntity>) {
        (receiver as QuranAyatActivity).onListQoriAvailable(p1)
    }
}
