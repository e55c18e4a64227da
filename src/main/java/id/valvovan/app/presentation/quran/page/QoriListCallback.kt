/*
 * Delivers each list of qori entities it receives to the activity's onListQoriAvailable, passing
 * the same list it was given.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.QoriEntity

internal class QoriListCallback(private val receiver: QuranPageActivity) :
    (List<QoriEntity>) -> Unit {
    override fun invoke(listQori: List<QoriEntity>) {
        receiver.onListQoriAvailable(listQori)
    }
}
