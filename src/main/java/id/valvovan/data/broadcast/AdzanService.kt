/*
 * Foreground service that shows the forced prayer-time notification and plays its ringtone.
 * onStartCommand acts only when the intent carries both the isPreNotification and praytime extras.
 * initData then picks the pre or main audio code and resolves a Ringtone. It posts the
 * notification and plays the sound when the entry is active and not silent. The ringtone is held
 * in a field so that onDestroy can stop it after removing the foreground notification.
 */
package id.valvovan.data.broadcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService

import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.utils.NOTIFICATION_ID
import id.valvovan.data.utils.createNotification
import id.valvovan.data.utils.getAdzanLabel
import id.valvovan.data.utils.getFilePath
import id.valvovan.data.utils.getPreAdzanLabel

class AdzanService : LifecycleService() {
    val dataSession = DataSession()
    var ringtone: Ringtone? = null

    private fun initData(intent: Intent) {
        val cityName = dataSession.getLocalityName()
        val isPreNotification = intent.getBooleanExtra("isPreNotification", false)
        val praytime =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
                "praytime",
                PrayScheduleItem::class.java
            )
            else intent.getParcelableExtra("praytime")
        val audioCode = if (isPreNotification)
            praytime?.notificationPreAudio?.code
        else
            praytime?.notificationAudio?.code

        // A null praytime or audio code reaches getFilePath as an empty string.
        ringtone = RingtoneManager.getRingtone(this, getFilePath(audioCode.orEmpty()))
        if (praytime != null) {
            showNotification(praytime, this, cityName, isPreNotification)
            if (praytime.isAdzanActive && !praytime.isAdzanSilent) {
                ringtone?.play()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from leaving the foreground state or stopping the ringtone are swallowed, so
        // onDestroy never throws from this block.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
            ringtone?.stop()
        } catch (_: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null &&
            intent.hasExtra("isPreNotification") &&
            intent.hasExtra("praytime")
        ) {
            initData(intent = intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun showNotification(
        prayScheduleItem: PrayScheduleItem,
        context: Context,
        locationName: String,
        isPreNotification: Boolean = false
    ) {
        // The broadcast uses request code 10 with FLAG_IMMUTABLE. The Tutup action fires it toward
        // AdzanStopReceiver.
        val stopBroadcastIntent = Intent(this, AdzanStopReceiver::class.java)
        val stopBroadcastPendingIntent = PendingIntent.getBroadcast(
            this, 10,
            stopBroadcastIntent, PendingIntent.FLAG_IMMUTABLE
        )

        val notificationLabel =
            if (isPreNotification) prayScheduleItem.getPreAdzanLabel(context)
            else prayScheduleItem.getAdzanLabel(context, locationName)
        val builder = createNotification(
            context,
            channelId = "notification_force",
            title = notificationLabel.first,
            message = notificationLabel.second,
            priority = NotificationCompat.PRIORITY_MAX
        )
        // The notification itself stays silent because the audio comes from the ringtone played in
        // initData.
        builder.setSound(null)
        builder.setSilent(true)
        builder.addAction(0, "Tutup", stopBroadcastPendingIntent)
        // Only active entries reach startForeground. For an inactive entry the builder is
        // discarded and this method posts nothing.
        if (prayScheduleItem.isAdzanActive) startForeground(
            NOTIFICATION_ID,
            builder.build()
        )
    }
}
