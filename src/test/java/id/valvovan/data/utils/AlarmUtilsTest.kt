/*
 * Drives addAlarm against Robolectric's AlarmManager and reads back what was scheduled through its
 * shadow. It checks the trigger time and the PendingIntent's saved intent, meaning its action and
 * target receiver. The first test passes a time five hours in the past and expects exactly one day
 * added. The second schedules the same action and prayer name twice and expects a single alarm at
 * the later time.
 */
package id.valvovan.data.utils

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import id.valvovan.data.broadcast.AdzanAlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * AdzanWorker hands addAlarm today's clock time of the next prayer; after isya that prayer is
 * tomorrow's subuh, whose time today is already past.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Test
    fun aTimeAlreadyPastTodayIsScheduledForTomorrowNotAtOnce() {
        val now = System.currentTimeMillis()
        // Five hours ago; e.g. now at 10:00 gives 05:00. addAlarm is expected to move it to 05:00
        // tomorrow, i.e. plus INTERVAL_DAY (86,400,000 ms), rather than fire at once.
        val subuhToday = now - 5 * 60 * 60 * 1000L

        addAlarm(context, subuhToday, "id.valvovan.adzan", "subuh")

        // The shadow's next scheduled alarm is the earliest pending one. Only one alarm was added
        // here, so it is the one just scheduled.
        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(subuhToday + AlarmManager.INTERVAL_DAY, alarm.triggerAtMs)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("id.valvovan.adzan", intent.action)
        assertEquals(AdzanAlarmReceiver::class.java.name, intent.component?.className)
    }

    @Test
    fun aTimeStillAheadIsScheduledAsGivenAndReplacesTheAlarmOfItsAction() {
        val now = System.currentTimeMillis()
        addAlarm(context, now + 60_000, "id.valvovan.preliminary", "ashar")
        // Same action and prayer name again. The test expects this call to replace the first alarm
        // rather than add a second, leaving one alarm at now + 120 s.
        addAlarm(context, now + 120_000, "id.valvovan.preliminary", "ashar")

        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)
        assertEquals(now + 120_000, shadowOf(alarmManager).nextScheduledAlarm!!.triggerAtMs)
    }
}
