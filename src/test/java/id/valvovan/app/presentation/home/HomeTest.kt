/*
 * Drives the app from the launcher intent through the splash screen to the home screen, with a
 * saved place in Jakarta, and then checks the prayer times it shows. The device time zone is set
 * for both java.util and Joda before anything starts. That way the times the app formats and the
 * current time the test compares against share one zone. AppRun.idleUntil runs the main looper
 * until the subuh row leaves its "-" placeholder, and only then are the five rows and the
 * highlight read.
 */
package id.valvovan.app.presentation.home

import android.view.View
import android.widget.TextView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.splash.SplashActivity
import id.valvovan.data.local.session.DataSession
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Every prayer row reuses the tv_pray_time id, so the lookup must go through the row's own
     * layout first.
     */
    private fun timeOf(home: HomeActivity, row: Int) =
        home.findViewById<View>(row).findViewById<TextView>(R.id.tv_pray_time).text.toString()

    @Test
    fun homeShowsTodaysTimesForTheSavedPlaceAndCountsDownToTheNextOne() {
        // Read only for its getter's side effect, before any activity is built.
        AppRun.server
        // the device is in Jakarta, and so is the saved place
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"))
        // These coordinates lie in Jakarta, matching the zone set above.
        DataSession().setCoordinate(-6.2, 106.816666)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, AppRun.launcherIntent()).setup().get()
        val home = AppRun.next(splash, HomeActivity::class.java)
        val rows = listOf(R.id.layout_subuh, R.id.layout_dzuhur, R.id.layout_ashar, R.id.layout_maghrib, R.id.layout_isya)
        assertTrue(AppRun.idleUntil { timeOf(home, R.id.layout_subuh) != "-" })
        AppRun.screenshot(home, "home-with-location")

        // five times of the day, in order, each HH:mm
        val times = rows.map { timeOf(home, it) }
        assertTrue(times.toString(), times.all { it.matches(Regex("\\d\\d:\\d\\d")) })
        // Zero-padded HH:mm strings sort as text in time order, so equality with the sorted copy
        // means the rows rise through the day.
        assertEquals(times.sorted(), times)

        // the highlight names the first of today's prayers still ahead (after isya: tomorrow's subuh)
        val now = DateTime.now().toString("HH:mm")
        val names = listOf("Subuh", "Dzuhur", "Ashar", "Maghrib", "Isya")
        // The same text comparison picks the next prayer. At 13:30, with dzuhur 12:00 and ashar
        // 15:10, ashar is the first time above now. At 20:00, with isya 19:10, nothing is later,
        // so the pair falls back to Subuh.
        val next = names.zip(times).firstOrNull { it.second > now } ?: ("Subuh" to times[0])
        val highlightView = home.findViewById<View>(R.id.layout_highlight).findViewById<TextView>(R.id.tv_pray_time)
        // The highlight may fill in after the rows, so it is waited for separately.
        assertTrue(AppRun.idleUntil { highlightView.text.isNotBlank() })
        val highlight = highlightView.text.toString()
        assertTrue(highlight, highlight.contains(next.first, ignoreCase = true))
    }
}
