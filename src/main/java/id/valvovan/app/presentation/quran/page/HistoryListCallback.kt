/*
 * Hands each history list it gets to the activity's onHistoryList unchanged, so it fits wherever a
 * list-consuming function is expected.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.QuranHistoryEntity

internal class HistoryListCallback(private val receiver: QuranPageActivity) :
    (List<QuranHistoryEntity>) -> Unit {
    override fun invoke(history: List<QuranHistoryEntity>) {
        receiver.onHistoryList(history)
    }
}
