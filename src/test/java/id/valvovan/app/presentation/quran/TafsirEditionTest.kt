package id.valvovan.app.presentation.quran

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.page.dialog.search.SearchActivity
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.tafsir.TafsirActivity
import id.valvovan.data.local.session.DataSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TafsirEditionTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Jobs 10 and 14: with no tafsir chosen, a surah in the tafsir list asks for an edition; the
     * first one is downloaded from the stand-in server into Room, then chosen, and the surah's
     * tafsir screen is opened with it.
     */
    @Test
    fun downloadsAndChoosesATafsirThenOpensTheSurah() {
        AppRun.server
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitUntil("the surah list") { activity.binding.rvContent.adapter?.itemCount == 114 }
        clickRow(activity.binding.rvContent, 0)

        lateinit var editions: RecyclerView
        waitUntil("the tafsir editions") {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TranslationDialog>().firstOrNull()
            val list = dialog?.view?.findViewById<RecyclerView>(R.id.rv_content)
            if (list != null) editions = list
            (list?.adapter?.itemCount ?: 0) > 0
        }
        val name = (row(editions, 0)!!.findViewById<TextView>(R.id.tv_title)).text.toString()
        clickRow(editions, 0)
        waitUntil("the edition to be stored") {
            row(editions, 0)?.findViewById<TextView>(R.id.tv_sub_title)?.text?.startsWith("Sudah diunduh") == true
        }
        clickRow(editions, 0)

        // Only the intent is checked: the downloaded edition's texts replace the K19 ones (given
        // SQL), so the tafsir screen has no rows and its layout listener re-lays it out endlessly.
        waitUntil("the tafsir screen") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == TafsirActivity::class.java.name
        }
        assertEquals(name, DataSession().getSelectedTafsir().name)
    }
}
