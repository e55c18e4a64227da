package id.valvovan.app.presentation.quran

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.ayat.adapter.PagerAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.SearchActivity
import id.valvovan.app.presentation.tafsir.TafsirActivity
import id.valvovan.app.presentation.tafsir.TafsirAdapter
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkActivity
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkDeleteDialog
import id.valvovan.app.presentation.tafsir.select.TafsirSelectDialog
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.TafsirData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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
     * tafsir screen heads each ayah's paragraphs with its K19 text.
     */
    @Test
    fun downloadsAndChoosesATafsirThenReadsTheSurah() {
        val (tafsir, name) = openTafsirOfAlFatihah()

        assertEquals(name, DataSession().getSelectedTafsir().name)
        val items = (paragraphs(tafsir, 0).adapter as TafsirAdapter).mListItems
        assertEquals(7, tafsir.binding.appBarView.tabLayout.tabCount)
        assertEquals(1, (items.first() as TafsirData.Header).ayah)
        assertTrue(items.drop(1).all { it is TafsirData.Content && it.content.isNotEmpty() })
    }

    /**
     * Job 15: a paragraph of ayah 3 is marked, listed with the bookmarks and read on from there;
     * a long press in the list deletes it.
     */
    @Test
    fun marksAParagraphThenContinuesFromTheBookmarks() {
        val (tafsir, _) = openTafsirOfAlFatihah()
        val list = paragraphs(tafsir, 2)
        clickRow(list, 1)
        val fragment = (tafsir.binding.vpQuran.adapter as PagerAdapter).createFragment(2)
        val select = fragment.childFragmentManager.fragments.filterIsInstance<TafsirSelectDialog>().single()
        select.requireView().findViewById<View>(R.id.tv_save).performClick()
        waitUntil("the paragraph to be marked") { select.isRemoving || !select.isAdded }

        tafsir.binding.vpQuran.currentItem = 0
        shadowOf(tafsir).clickMenuItem(R.id.menu_bookmark)
        val bookmarks = AppRun.next(tafsir, TafsirBookmarkActivity::class.java)
        clickRow(bookmarks.binding.rvTafsirHistory, 0)
        assertTrue(bookmarks.isFinishing)
        shadowOf(tafsir).receiveResult(
            shadowOf(tafsir).peekNextStartedActivityForResult().intent,
            shadowOf(bookmarks).resultCode,
            shadowOf(bookmarks).resultIntent
        )
        waitUntil("the bookmarked ayah's page") { tafsir.binding.vpQuran.currentItem == 2 }

        shadowOf(tafsir).clickMenuItem(R.id.menu_bookmark)
        val reopened = AppRun.next(tafsir, TafsirBookmarkActivity::class.java)
        waitUntil("the bookmark") { row(reopened.binding.rvTafsirHistory, 0)?.performLongClick() == true }
        val delete = reopened.supportFragmentManager.fragments.filterIsInstance<TafsirBookmarkDeleteDialog>().single()
        delete.requireView().findViewById<View>(R.id.btn_hapus).performClick()
        waitUntil("the emptied list") { reopened.binding.emptyView.visibility == View.VISIBLE }
    }

    /** Home's tafsir entry lists the surahs; the first edition is downloaded and chosen, Al-Fatihah opened. */
    private fun openTafsirOfAlFatihah(): Pair<TafsirActivity, String> {
        val home = startHome()
        home.binding.clTafsir.performClick()
        val activity = AppRun.next(home, SearchActivity::class.java)
        waitUntil("the surah list") { activity.binding.rvContent.adapter?.itemCount == 114 }
        clickRow(activity.binding.rvContent, 0)

        val name = downloadAndChooseEdition(activity, rows = 1) { 0 }
        return AppRun.next(activity, TafsirActivity::class.java) to name
    }

    /** Turns the tafsir screen to page [position] and returns its paragraph list once it holds its rows. */
    private fun paragraphs(tafsir: TafsirActivity, position: Int): RecyclerView {
        val pages = { tafsir.binding.vpQuran.adapter as? PagerAdapter }
        waitUntil("page $position") {
            (pages()?.itemCount ?: 0) > position &&
                tafsir.binding.vpQuran.run { currentItem = position; pages()!!.createFragment(position).view != null }
        }
        val fragment = pages()!!.createFragment(position)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_ayah)
        waitUntil("the paragraphs of page $position") { (list.adapter?.itemCount ?: 0) > 1 }
        return list
    }
}
