/*
 * Opens the translation-only reader straight from an intent at page position 0, without Home and
 * without reading AppRun.server. It then waits until the pager holds every mushaf page and a
 * page's list shows Al-Fatihah's seven ayahs.
 */
package id.valvovan.app.presentation.quran

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahActivity
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TerjemahActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 18: the translation-only reader has one page per mushaf page and lists page 1's seven
     * ayahs (Al-Fatihah).
     */
    @Test
    fun listsTheTranslationOfTheFirstPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TerjemahActivity::class.java)
            .putExtra("pagePositionKey", 0)
        val activity = Robolectric.buildActivity(TerjemahActivity::class.java, intent).setup().get()

        waitUntil("the 604 pages") { activity.binding.vpTerjemah.adapter?.itemCount == 604 }
        waitUntil("page 1's translation") {
            // Every TerjemahFragment in the manager is searched, since the pager may have created
            // pages beside the current one; any list with seven rows passes.
            activity.supportFragmentManager.fragments.filterIsInstance<TerjemahFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_terjemah)?.adapter?.itemCount }
                .contains(7)
        }
    }
}
