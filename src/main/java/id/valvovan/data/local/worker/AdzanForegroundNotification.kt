/*
 * Shows a prayer notification and plays its adzan sound as a WorkManager job that completes only
 * when playback ends. createWork decodes a PrayScheduleItem from the input JSON, picks the at-time
 * or pre-notification path, then drives the shared MediaPlayer. onStopped halts the same player
 * when the work is stopped.
 */
package id.valvovan.data.local.worker

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.utils.getFilePath
import id.valvovan.data.utils.showNotification
import id.valvovan.data.utils.showPreNotification
import io.reactivex.Single

class AdzanForegroundNotification(
    private val appContext: Context, workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * One player per worker instance, shared by createWork and onStopped.
     */
    val mp = MediaPlayer()

    /**
     * Stops the sound when WorkManager stops the work; the Single's emitter is not signalled here.
     */
    override fun onStopped() {
        super.onStopped()
        mp.stop()
    }

    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            val prayScheduleItemStr = inputData.getString("prayScheduleItem").toString()
            // A missing key becomes the text "null", not an empty string, so only an explicitly
            // empty name selects the pre-notification.
            val locationName = inputData.getString("locationName").toString()
            // A location name marks the prayer-time notification; otherwise it is the pre-notification
            val isNow = locationName.isNotEmpty()

            val prayScheduleItem = Gson().fromJson(
                prayScheduleItemStr, PrayScheduleItem::class.java
            )

            if (isNow) {
                showNotification(
                    appContext, prayScheduleItem, locationName, true, id
                )
            } else {
                showPreNotification(appContext, prayScheduleItem)
            }

            // Silent items finish successfully at once, without touching the player.
            if (!prayScheduleItem.isAdzanSilent) {
                mp.setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
                )

                // The at-time path uses notificationAudio and the pre path uses
                // notificationPreAudio; a missing audio yields an empty code.
                val audioCode = if (isNow) {
                    prayScheduleItem.notificationAudio?.code.orEmpty()
                } else {
                    prayScheduleItem.notificationPreAudio?.code.orEmpty()
                }

                mp.setDataSource(appContext, appContext.getFilePath(audioCode))
                // prepare is synchronous; a throw here or in setDataSource escapes the lambda, so
                // the Single errors instead of emitting a Result.
                mp.prepare()
                mp.start()

                // The Single stays pending until playback finishes, which keeps the worker running
                // for the length of the sound.
                mp.setOnCompletionListener {
                    emitter.onSuccess(Result.success())
                }

                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and emit a second result.
                mp.setOnErrorListener { _, _, _ ->
                    emitter.onSuccess(Result.failure())
                    true
                }
            } else emitter.onSuccess(Result.success())
        }
    }
}
