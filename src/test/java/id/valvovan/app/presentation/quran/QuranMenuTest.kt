/*
 * Covers the two ways into the Quran readers: Home's menu grid, and a view link that passes
 * through Splash and Home. Grid clicks are checked by the intent Home starts, read from its
 * activity shadow. The link test instead follows the started activities with AppRun.next and waits
 * on the reader's pager.
 */
package id.valvovan.app.presentation.quran

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.page.QuranPageActivity
import id.valvovan.app.presentation.splash.SplashActivity
import id.valvovan.external.model.LastPageEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuranMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 1: Home's grid lists the eight mushafs; "Indonesia Per Ayat" opens the ayah reader and
     * "alQuran Madinah" the page reader for its id.
     */
    @Test
    fun gridOpensTheAyahOrPageReader() {
        val activity = startHome()
        val grid = activity.binding.rvMenu
        // A RecyclerView creates no rows until it is measured and laid out; measure(0, 0) uses
        // unspecified specs, and the fixed 1080 by 2000 bounds give the rows room.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        assertEquals(8, grid.adapter?.itemCount)

        clickItem(grid, 3)
        assertEquals(QuranAyatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        clickItem(grid, 6)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(QuranPageActivity::class.java.name, page.component?.className)
        assertEquals("md", page.getStringExtra("quranIdKey"))
    }

    /** Job 19: a Quran link goes Splash → Home → the ayah reader, which opens at its surah. */
    @Test
    fun aQuranLinkOpensTheReaderAtItsSurahAndAyah() {
        AppRun.server
        AppRun.launcherIntent()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/open?action=quran-read&type=per-ayat&surah=36&ayah=9"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val home = AppRun.next(splash, HomeActivity::class.java)

        // Home asks for the location permission first, then opens the reader
        val reader = AppRun.next(home, QuranAyatActivity::class.java)
        // The pager is zero-based, so surah 36 is item 35.
        waitUntil("the reader at Yasin (surah 36)") { reader.binding.vpQuran.currentItem == 35 }
        assertEquals(9, reader.intent.getParcelableExtra<LastPageEntity>("lastPageKey")?.ayah)
    }

    private fun clickItem(grid: RecyclerView, position: Int) {
        // scrollToPosition only takes effect on the next layout, so the grid is laid out again
        // before its holder is looked up; without a holder for the position, the !! throws.
        grid.scrollToPosition(position)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
