/*
 * Robolectric test of auto-scroll in the ayah reader: the menu item turns it on and shows the
 * control panel, the speed buttons change the speed label, and play turns it off.
 */
package id.valvovan.app.presentation.quran

import android.view.View
import android.widget.TextView
import id.valvovan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoScrollTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Job 5: the menu starts auto-scroll, the speed control steps through the speeds, play stops it. */
    @Test
    fun autoScrollStartsChangesSpeedAndStops() {
        val activity = openAyahReader()
        // The pager must hold all 114 surah pages before the menu is used.
        waitUntil("the surah pages") { (activity.binding.vpQuran.adapter?.itemCount ?: 0) == 114 }

        shadowOf(activity).clickMenuItem(R.id.menu_autoscroll)
        val panel = activity.binding.viewAutoscroll
        // The flag and the panel are checked with no idling, so the menu must switch them
        // synchronously.
        assertTrue(activity.isAutoScroll)
        assertEquals(View.VISIBLE, panel.root.visibility)
        val speed = panel.root.findViewById<TextView>(R.id.tv_message)
        val start = speed.text.toString()
        panel.ivIncreaseSpeed.performClick()
        val faster = speed.text.toString()
        assertNotEquals(start, faster)
        panel.ivDecreaseSpeed.performClick()
        // One step faster then one step slower must return the label to its starting text.
        assertEquals(start, speed.text.toString())

        panel.ivPlay.performClick()
        // Play stops auto-scroll here.
        assertFalse(activity.isAutoScroll)
    }
}
