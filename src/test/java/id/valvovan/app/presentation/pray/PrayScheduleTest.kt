/*
 * Opens the prayer schedule from the home screen at a fixed Jakarta time, with the saved place
 * calculated by the Singapore method. It then checks the eight rows, the next-prayer heading and
 * the sound chooser. openSchedule fixes the clock through PrayHost.start before the place is saved
 * and home is built, so the schedule is computed for that moment. The rows helper measures and
 * lays the list out by hand, so its rows exist as child views, and maps each row's name to its
 * time.
 */
package id.valvovan.app.presentation.pray

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.data.local.session.DataSession
import java.io.File
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class PrayScheduleTest {

    @After
    fun tearDown() {
        PrayHost.stop()
        stopKoin()
    }

    private fun openSchedule(now: String): PrayScheduleActivity {
        PrayHost.start(now)
        PrayHost.savedPlace().setPrayTimeCalc(PrayHost.SINGAPORE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.layoutPray.findViewById<View>(R.id.cv_pray_time).performClick()
        return PrayHost.next(home, PrayScheduleActivity::class.java)
    }

    /**
     * Waits for all eight items, then lays the list out 5000 px tall so every row is bound as a
     * child. associate keeps row order, and the key-order assertion relies on that.
     */
    private fun PrayScheduleActivity.rows(): Map<String, String> {
        val list = binding.rvPrayTime
        PrayHost.idleUntil { list.adapter!!.itemCount == 8 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tv_pray_name).text.toString() to
                it.findViewById<TextView>(R.id.tv_pray_time).text.toString()
        }
    }

    @Test
    fun homeOpensTheScheduleWithTheTimesCalculatedForTheSavedPlace() {
        val schedule = openSchedule("2024-03-01T13:00:00")
        // Waits for the children themselves, not just the adapter count, before the screenshot.
        PrayHost.idleUntil { schedule.binding.rvPrayTime.childCount == 8 }
        // a place is saved, so the no-location view and its button stay hidden
        assertFalse(schedule.binding.tvActionLocation.isShown)
        AppRun.screenshot(schedule, "pray-schedule")
        val rows = schedule.rows()

        assertEquals(listOf("Imsak", "Subuh", "Terbit", "Dhuha", "Dzuhur", "Ashar", "Maghrib", "Isya"), rows.keys.toList())
        // Jakarta's solar noon on 1 March is about 12:03 WIB; subuh comes before sunrise.
        val dzuhur = LocalTime.parse(rows.getValue("Dzuhur"))
        // 11:58 to 12:10 is a window of a few minutes either side of that noon.
        assertTrue(rows.toString(), dzuhur.isAfter(LocalTime(11, 58)) && dzuhur.isBefore(LocalTime(12, 10)))
        assertTrue(rows.toString(), LocalTime.parse(rows.getValue("Subuh")).isBefore(LocalTime.parse(rows.getValue("Terbit"))))
        // 1 March 2024 is past on the device's own clock, so every row's icon is greyed with its text
        val list = schedule.binding.rvPrayTime
        assertTrue((0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.iv_pray).colorFilter != null })
    }

    @Test
    fun theNextPrayerIsTheFirstSalahStillAhead() {
        val midday = openSchedule("2024-03-01T13:00:00")
        // The heading fills in after the activity starts, so it is polled.
        PrayHost.idleUntil { midday.binding.tvPrayName.text.isNotEmpty() }
        // Dzuhur has passed; terbit and dhuha are never "next" since only salah times count.
        assertTrue(midday.binding.tvPrayName.text.toString(), midday.binding.tvPrayName.text.startsWith("Ashar - "))
    }

    @Test
    fun afterIsyaTheNextPrayerIsTomorrowsSubuh() {
        val night = openSchedule("2024-03-01T21:00:00")
        PrayHost.idleUntil { night.binding.tvPrayName.text.isNotEmpty() }
        // At 21:00 isya has passed, so the heading rolls over to tomorrow. The "04:" prefix
        // requires Subuh between 04:00 and 04:59.
        assertTrue(night.binding.tvPrayName.text.toString(), night.binding.tvPrayName.text.startsWith("Subuh - 04:"))
    }

    /**
     * Job 7: a prayer's row opens the sound chooser with the server's list; choosing a sound
     * downloads it, makes its notification channel and saves it for that prayer.
     */
    @Test
    fun choosingASoundDownloadsItMakesItsChannelAndSavesIt() {
        // The server is started before the chooser asks it for the sound list.
        AppRun.server
        val schedule = openSchedule("2024-03-01T13:00:00")
        PrayHost.chooseSound(schedule, "Dzuhur", "Beep 1x")

        val dzuhur = { DataSession().getPrayTimeNotification().first { it.name.equals("dzuhur", ignoreCase = true) } }
        // The download and save can take longer than the default ten seconds, hence the 20-second
        // limit.
        assertTrue(PrayHost.idleUntil(20_000) { dzuhur().notificationAudio?.code == "beep_1" })
        // The downloaded file is looked for under filesDir/audio/notification, named by the
        // sound's code.
        assertTrue(File(schedule.filesDir, "audio/notification/beep_1.mp3").length() > 0)
        val notifications = schedule.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(notifications.getNotificationChannel("beep_1") != null)
    }
}
