package id.valvovan.data.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import id.valvovan.data.broadcast.AdzanAlarmReceiver

/**
 * Wakes AdzanAlarmReceiver with the given action at the given time. One alarm is kept per
 * action, so scheduling again replaces the earlier one. The time carries only today's clock
 * time, so a time already past today is meant for tomorrow (the next prayer after isya).
 */
fun addAlarm(context: Context, timeInMillis: Long, action: String, name: String) {
    val now = System.currentTimeMillis()
    val triggerAt = if (timeInMillis < now) timeInMillis + AlarmManager.INTERVAL_DAY else timeInMillis

    val intent = Intent(context, AdzanAlarmReceiver::class.java).setAction(action)
    val pendingIntent = PendingIntent.getBroadcast(
        context, action.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
}
