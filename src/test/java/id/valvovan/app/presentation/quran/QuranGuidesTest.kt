/*
 * Checks that each special mushaf's menu leads to its guide screen. Each test opens the page
 * reader for one mushaf id and clicks a menu item through Robolectric's activity shadow. It then
 * takes the activity that the click started with AppRun.next and checks that the guide has
 * content.
 */
package id.valvovan.app.presentation.quran

import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.page.QuranPageActivity
import id.valvovan.app.presentation.quran.page.tajwid.InfoTajwidActivity
import id.valvovan.app.presentation.quran.panduan.PanduanHafalanActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuranGuidesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads AppRun.server before building the reader, as startHome does, then opens it like
     * openPageReader's default but with a null title.
     */
    private fun openMushaf(quranId: String): QuranPageActivity {
        AppRun.server
        return openPageReader(quranId, title = null)
    }

    /** Job 16: a tajwid mushaf's menu opens the colour guide, one tab per rule group of tajwid.json. */
    @Test
    fun tajwidMushafOpensTheColourGuide() {
        val page = openMushaf("id-tajwid")
        shadowOf(page).clickMenuItem(R.id.menu_info_tajwid)
        val guide = AppRun.next(page, InfoTajwidActivity::class.java)
        waitUntil("the tajwid tabs") { guide.binding.tabLayout.tabCount == 6 }
    }

    /** Job 17: the memorisation mushaf's menu opens the 8-block guide with its text. */
    @Test
    fun hafalanMushafOpensTheMemorisationGuide() {
        val page = openMushaf("hafalan")
        shadowOf(page).clickMenuItem(R.id.menu_panduan_hafalan)
        val guide = AppRun.next(page, PanduanHafalanActivity::class.java)
        // This is checked at once, without waitUntil, so the text must already be set when the
        // guide is created.
        assertTrue(guide.binding.tvMessageHafalan.text.isNotEmpty())
    }
}
