/*
 * Schedules the adzan alarm for each upcoming prayer time the repository emits, plus a reminder
 * ten minutes earlier when enabled. doWork collects the repository flow and hands each value to
 * setupNotification. setupNotification matches the prayer by name against the session's
 * notification settings, stores the updated time on that item and registers alarms through
 * addAlarm. Both millis helpers start from the prayer's own date, set hour and minute, and zero
 * the seconds. The repository and session are resolved lazily through Koin, so Koin must be
 * started before the worker runs.
 */
package id.valvovan.data.local.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.repository.PrayTimeRepository
import id.valvovan.data.utils.addAlarm
import id.valvovan.external.extensions.getPrayerType
import id.valvovan.external.extensions.logDebug

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.flow.collect

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdzanWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val prayTimeRepository: PrayTimeRepository by inject()
    private val dataSession: DataSession by inject()

    override suspend fun doWork(): Result {
        // Success is returned only after the flow completes, and every emission, including null,
        // goes through setupNotification.
        prayTimeRepository.getNextPrayTime(false).collect {
            setupNotification(it)
        }
        return Result.success()
    }

    private fun setupNotification(prayTimeEntity: PrayTimeEntity?) {
        // Matching ignores case; a null entity matches nothing, so the settings item is then null
        // as well.
        val prayScheduleItem = dataSession.getPrayTimeNotification().firstOrNull {
            it.name.equals(prayTimeEntity?.name, true)
        }

        // Terbit, dhuha and imsak never get a preliminary reminder
        val reminderActive =
            when (prayScheduleItem?.name?.lowercase()) {
                "terbit", "dhuha", "imsak" -> false
                else -> prayScheduleItem?.isReminderActive ?: true
            }

        logDebug("setupNotification() called with: prayTime = $prayTimeEntity")
        logDebug("setupNotification() called with: prayScheduleItem = $prayScheduleItem")

        prayTimeEntity?.let { prayTime ->
            prayScheduleItem?.time = prayTime.datetime.toString("HH:mm")
            prayScheduleItem?.dateTime = prayTime.datetime.toDateTime().millis

            // When no settings item matched, a default PrayScheduleItem is saved instead of an
            // updated one.
            dataSession.saveAdzanEntity(prayScheduleItem ?: PrayScheduleItem())

            logDebug("setupNotification1() called with: prayScheduleItem = $prayScheduleItem")

            // preliminary
            if (reminderActive) {
                // reminderActive falls back to true when no settings item matched the prayer.
                getPreliminaryMillis(prayTime)?.let {
                    addAlarm(context, it, "id.valvovan.preliminary", prayTime.name)
                }
            }

            // set notif
            getAdzanMillis(prayTime)?.let {
                val type = getPrayerType(prayTime.name)
                logDebug("setupNotification() called with: $type prayTime = $prayTime")
                addAlarm(context, it, type, prayTime.name)
            }
        }
    }

    private fun getAdzanMillis(prayTimeEntity: PrayTimeEntity): Long? {
        // Starts from the prayer's own date, so a next prayer that falls tomorrow (after isya)
        // is not scheduled for today, already past, and fired at once.
        val calendar = prayTimeEntity.datetime.toDateTime().toGregorianCalendar().apply {
            set(Calendar.HOUR_OF_DAY, prayTimeEntity.datetime.hourOfDay)
            set(Calendar.MINUTE, prayTimeEntity.datetime.minuteOfHour)
            set(Calendar.SECOND, 0)
        }

        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

        // Formatting to second precision and parsing back drops milliseconds, e.g. 12:03:00.450
        // becomes 12:03:00.000; a null parse result schedules no alarm.
        return sdf.parse(sdf.format(calendar.time))?.time
    }

    // Ten minutes before the prayer time
    private fun getPreliminaryMillis(prayTimeEntity: PrayTimeEntity): Long? {
        // The calendar is lenient, so a negative minute borrows from the hour: 04:05 gives minute
        // -5, which resolves to 03:55, and 00:05 rolls back into the previous day.
        val calendar = prayTimeEntity.datetime.toDateTime().toGregorianCalendar().apply {
            set(Calendar.HOUR_OF_DAY, prayTimeEntity.datetime.hourOfDay)
            set(Calendar.MINUTE, prayTimeEntity.datetime.minuteOfHour - 10)
            set(Calendar.SECOND, 0)
        }

        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

        return sdf.parse(sdf.format(calendar.time))?.time
    }
}
