package id.valvovan.app.presentation.quran

import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.ayat.fragments.SurahFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class QuranAyatActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 4: the ayah reader builds one surah page per surah from the asset database and lists
     * the ayahs of the surah it opens on (Al-Fatihah on a first run).
     */
    @Test
    fun opensOnAlFatihahWithItsSevenAyahs() {
        val activity = openAyahReader()

        waitUntil("the surah pages") { (activity.binding.vpQuran.adapter?.itemCount ?: 0) == 114 }
        waitUntil("the ayahs of Al-Fatihah") {
            activity.supportFragmentManager.fragments.filterIsInstance<SurahFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_ayah)?.adapter?.itemCount }
                .contains(7)
        }
        assertEquals(114, activity.binding.vpQuran.adapter?.itemCount)
        // the list takes the page's room under the surah's header
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SurahFragment>().first { it.isResumed }.requireView()
        assertTrue(page.findViewById<RecyclerView>(R.id.rv_ayah).height > page.height / 2)
        AppRun.screenshot(activity, "quran-ayat")
    }
}
