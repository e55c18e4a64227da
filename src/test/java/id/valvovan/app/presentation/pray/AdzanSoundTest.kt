package id.valvovan.app.presentation.pray

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.utils.NOTIFICATION_ID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A class of its own, apart from AdzanAlarmTest: FileProvider keeps the files folder of the first
 * test that builds a sound URI for the rest of the JVM, and each test has a folder of its own.
 */
@RunWith(RobolectricTestRunner::class)
class AdzanSoundTest {

    @After
    fun tearDown() {
        PrayHost.stop()
        stopKoin()
    }

    /**
     * Ashar set to "Mati" (off) in its sound chooser posts nothing when its adzan alarm goes off;
     * set to "Senyap" (silent), it posts its notification without sound (a group child that
     * leaves alerting to a summary it never gets).
     */
    @Test
    fun offPostsNothingAndSilentPostsWithoutSound() {
        val home = PrayHost.startHomeTomorrowAfternoon()
        home.binding.layoutPray.findViewById<View>(R.id.cv_pray_time).performClick()
        val schedule = PrayHost.next(home, PrayScheduleActivity::class.java)
        val alarms = AppRun.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifications = shadowOf(AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val adzanAlarm = { PrayHost.adzanAlarm(alarms) }

        PrayHost.chooseSound(schedule, "Ashar", "Mati")
        assertTrue(PrayHost.idleUntil { DataSession().getAdzanEntity()?.notificationAudio?.code == "off" && adzanAlarm() != null })
        shadowOf(alarms).fireAlarm(adzanAlarm()!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(NOTIFICATION_ID))

        PrayHost.chooseSound(schedule, "Ashar", "Senyap")
        assertTrue(PrayHost.idleUntil { DataSession().getAdzanEntity()?.notificationAudio?.code == "silent" && adzanAlarm() != null })
        shadowOf(alarms).fireAlarm(adzanAlarm()!!)
        assertTrue(PrayHost.idleUntil { notifications.getNotification(NOTIFICATION_ID)?.channelId == "silent" })
        assertEquals(Notification.GROUP_ALERT_SUMMARY, notifications.getNotification(NOTIFICATION_ID).groupAlertBehavior)
    }
}
