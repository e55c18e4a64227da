package id.valvovan.app.presentation.quran

import android.widget.ImageView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.page.QuranPageFragment
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahActivity
import id.valvovan.data.local.session.DataSession
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuranPageActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 2: the page reader fetches page 1's image and ayah map from the stand-in server, keeps
     * them (file and session) and shows the image; the panel's header icon opens the page in the
     * translation-only reader (job 18's entry).
     */
    @Test
    fun showsTheFirstPageFromTheServerAndOpensItsTranslation() {
        AppRun.server
        val activity = openPageReader()

        waitUntil("page 1's image on screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<QuranPageFragment>()
                .any { it.view?.findViewById<ImageView>(R.id.iv_quran)?.drawable != null }
        }
        waitUntil("page 1's ayah map") { DataSession().getMapping("id_001").viewportHeight > 0 }
        assertTrue(File(AppRun.app.filesDir, "image/quran/id/001.png").length() > 0)

        activity.binding.viewTerjemah.imageView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TerjemahActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("pagePositionKey", -1))
    }
}
