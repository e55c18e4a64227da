package id.valvovan.app.presentation.quran

import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.page.QuranPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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

    private fun clickItem(grid: RecyclerView, position: Int) {
        grid.scrollToPosition(position)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
