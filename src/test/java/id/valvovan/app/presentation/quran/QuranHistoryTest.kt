package id.valvovan.app.presentation.quran

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.history.QuranHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        ayahSheet(openAyahReader(), 2).findViewById<View>(R.id.tv_save).performClick()

        val history = Robolectric.buildActivity(
            QuranHistoryActivity::class.java,
            Intent(AppRun.app, QuranHistoryActivity::class.java).putExtra("pageSourceKey", "profile")
        ).setup().get()
        waitUntil("the saved mark") { history.binding.rvQuranHistory.adapter?.itemCount == 1 }
        assertEquals(1, history.binding.rvQuranHistory.adapter?.itemCount)
    }

    /**
     * Job 7: on a fresh install (no edition ever chosen), copying an ayah puts its text in the
     * shipped K19 translation and its reference on the clipboard.
     */
    @Test
    fun copiedAyahCarriesItsTranslationAndReference() {
        AppRun.server
        val sheet = ayahSheet(openAyahReader(), 2)
        AppRun.idleUntil(2_000) { false }
        sheet.findViewById<View>(R.id.tv_copy).performClick()

        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("\"Yang Maha Pengasih, Maha Penyayang\""))
        assertTrue(clip, clip.contains("QS. Al-Fatihah:3"))
    }
}
