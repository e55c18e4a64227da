package id.valvovan.app.presentation.quran

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.ayat.fragments.SurahFragment
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahDialog
import id.valvovan.app.presentation.quran.history.QuranHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuranHistoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Jobs 7 and 8: tapping an ayah opens its action sheet; "mark as last read" stores the mark,
     * and the reading history lists it.
     */
    @Test
    fun markedAyahShowsInTheReadingHistory() {
        AppRun.server
        val reader = openAyahReader()
        lateinit var ayahs: RecyclerView
        waitUntil("the ayahs of Al-Fatihah") {
            val list = reader.supportFragmentManager.fragments.filterIsInstance<SurahFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_ayah) }
                .firstOrNull { (it.adapter?.itemCount ?: 0) == 7 }
            if (list != null) ayahs = list
            list != null
        }
        clickRow(ayahs, 2)
        lateinit var save: View
        waitUntil("the ayah actions") {
            // The fragments show their dialogs through their own child managers.
            val sheet = reader.supportFragmentManager.fragments.filterIsInstance<SurahFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SelectAyahDialog>().firstOrNull()
            sheet?.view?.findViewById<View>(R.id.tv_save)?.also { save = it } != null
        }
        save.performClick()

        val history = Robolectric.buildActivity(
            QuranHistoryActivity::class.java,
            Intent(AppRun.app, QuranHistoryActivity::class.java).putExtra("pageSourceKey", "profile")
        ).setup().get()
        waitUntil("the saved mark") { history.binding.rvQuranHistory.adapter?.itemCount == 1 }
        assertEquals(1, history.binding.rvQuranHistory.adapter?.itemCount)
    }
}
