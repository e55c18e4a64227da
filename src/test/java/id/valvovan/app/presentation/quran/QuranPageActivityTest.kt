package id.valvovan.app.presentation.quran

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.page.QuranPageActivity
import id.valvovan.app.presentation.quran.page.QuranPageFragment
import id.valvovan.app.presentation.quran.page.terjemah.TerjemahActivity
import id.valvovan.data.local.session.DataSession
import id.valvovan.stubs.server.StandInServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class QuranPageActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun pageView(activity: QuranPageActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<QuranPageFragment>().firstOrNull()?.view

    /**
     * Job 2: the page reader fetches page 1's image and ayah map from the stand-in server, keeps
     * them (file and session) and shows the image across the screen's width, with no connection
     * message; a long press highlights the ayah under it on the page. The panel's header icon
     * opens the page in the translation-only reader (job 18's entry).
     */
    @Test
    fun showsTheFirstPageFromTheServerAndOpensItsTranslation() {
        AppRun.server
        val activity = openPageReader()

        waitUntil("page 1's image on screen") { pageView(activity)?.findViewById<ImageView>(R.id.iv_quran)?.drawable != null }
        waitUntil("page 1's ayah map") { DataSession().getMapping("id_001").viewportHeight > 0 }
        assertTrue(File(AppRun.app.filesDir, "image/quran/id/001.png").length() > 0)
        val page = pageView(activity)!!
        val image = page.findViewById<ImageView>(R.id.iv_quran)
        val mapping = page.findViewById<View>(R.id.iv_mapping)
        assertEquals(page.width, image.width)
        assertEquals(listOf(image.left, image.top, image.right, image.bottom), listOf(mapping.left, mapping.top, mapping.right, mapping.bottom))
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_muat_ulang).visibility)

        // the first line of the page holds ayah 1
        val y = image.height * 50f / DataSession().getMapping("id_001").viewportHeight
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL).forEach {
            image.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, image.width / 2f, y, 0))
        }
        image.performLongClick()
        assertNotNull(image.background)
        AppRun.screenshot(activity, "quran-page-ayah-highlight")

        activity.binding.viewTerjemah.imageView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TerjemahActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("pagePositionKey", -1))
    }

    /** With the server gone before the page is fetched, the page offers a reload instead. */
    @Test
    fun aPageThatCannotBeFetchedOffersAReload() {
        AppRun.pointAt(StandInServer.start(0)).stop()
        val activity = openPageReader()

        waitUntil("the reload button") { pageView(activity)?.findViewById<View>(R.id.btn_muat_ulang)?.isShown == true }
        AppRun.screenshot(activity, "quran-page-no-connection")
    }
}
