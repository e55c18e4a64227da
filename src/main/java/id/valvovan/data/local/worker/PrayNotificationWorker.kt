package id.valvovan.data.local.worker

import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import id.valvovan.data.broadcast.StickyNotificationReceiver

/**
 * Daily refresh of the sticky notification: the receiver reads the new day's times and posts
 * them again, or does nothing while the sticky option is off.
 */
class PrayNotificationWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // An explicit intent, as in sendBroadcastToStickyNotification, so only that receiver gets it.
        context.sendBroadcast(Intent(context, StickyNotificationReceiver::class.java))
        return Result.success()
    }
}
