package id.valvovan.app.presentation.pray

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import id.valvovan.app.AppRun
import id.valvovan.data.local.session.DataSession
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdzanAlarmTest {

    @After
    fun tearDown() {
        PrayHost.stop()
        stopKoin()
    }

    /**
     * Jobs 16 and 5: after a restart (no alarms left), BOOT_COMPLETED reaches BootReceiver, which
     * re-schedules AdzanWorker; it sets today's alarms of the next prayer (ashar, after 13:00), and
     * at the adzan alarm's time the receiver posts ashar's notification, which rings (its channel
     * has a sound and it alerts on its own).
     */
    @Test
    fun afterBootTheNextAdzanIsScheduledAndPostedAtItsTime() {
        PrayHost.startHomeTomorrowAfternoon()
        assertTrue(PrayHost.idleUntil { DataSession().getPrayTimeNotification().isNotEmpty() })
        val alarms = AppRun.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        shadowOf(alarms).scheduledAlarms.forEach { alarms.cancel(it.operation) }

        AppRun.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(PrayHost.idleUntil(20_000) { PrayHost.adzanAlarm(alarms) != null })
        val adzan = PrayHost.adzanAlarm(alarms)!!
        assertEquals("ashar", DataSession().getAdzanEntity()?.name)
        assertEquals(DataSession().getAdzanEntity()?.time, DateTime(adzan.triggerAtMs).toString("HH:mm"))
        assertTrue(adzan.triggerAtMs - DateTime.now().millis in 1 until 3 * 60 * 60 * 1000L)

        DateTimeUtils.setCurrentMillisFixed(adzan.triggerAtMs)
        shadowOf(alarms).fireAlarm(adzan)
        val manager = AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        assertTrue(PrayHost.idleUntil {
            notifications.allNotifications.any { it.channelId == "beep_3" && it.groupAlertBehavior == Notification.GROUP_ALERT_ALL }
        })
        assertTrue(manager.getNotificationChannel("beep_3").sound != null)
    }
}
