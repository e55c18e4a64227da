package id.valvovan.app.presentation.quran

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuranPageTranslationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Jobs 9 and 10: on a mushaf page the translation panel's header opens the edition list; an
     * edition not on the device is downloaded from the stand-in server into Room, then chosen,
     * and the panel shows it with its text.
     */
    @Test
    fun downloadsAnEditionAndShowsItInThePagePanel() {
        AppRun.server
        val activity = openPageReader()
        waitUntil("the mushaf pages") { activity.binding.vpQuran.adapter?.itemCount == 604 }

        shadowOf(activity).clickMenuItem(R.id.menu_terjemahan)
        val header = activity.binding.viewTerjemah.viewHeader
        val now = SystemClock.uptimeMillis()
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        header.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10f, 10f, 0))

        val name = downloadAndChooseEdition(activity, rows = 2) { count -> count - 1 }

        waitUntil("the panel to show $name") { activity.binding.viewTerjemah.tvTitle.text.toString() == name }
        waitUntil("its text of page 1") {
            row(activity.binding.viewTerjemah.rvTerjemah, 0)?.findViewById<TextView>(R.id.tv_translasi)
                ?.text?.startsWith("In the name of Allah") == true
        }
    }
}
