/*
 * Runs as a background worker that prepares notification sounds and, the first time no
 * notification-audio data is stored, seeds default prayer notification settings. Each run copies
 * two bundled beep sounds to external storage and registers three notification channels. When
 * seeding is needed, it first parses a JSON file named by the KEY_FILENAME input and then collects
 * the repository's remote result. Both sources go through setDefaultNotification, so a later
 * remote success overwrites what the file stored. The worker returns success on every path.
 */
package id.valvovan.data.local.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson

import id.valvovan.data.R
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.NotificationAudioData
import id.valvovan.data.repository.Repository
import id.valvovan.data.utils.createNotificationChannel
import id.valvovan.external.extensions.copyFileToExternalStorage
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson
import id.valvovan.external.utilities.Download

import kotlinx.coroutines.flow.collect

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationAudioWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        const val KEY_FILENAME = "AUDIO_FILENAME"
        private const val TAG = "DatabaseWorker"
    }

    private var download: Download? = null
    private val sessionHelper = SessionHelper()

    private val dataSession = DataSession()
    private val repository: Repository by inject()

    override suspend fun doWork(): Result {

        // This runs before the existence check, so channels and sound files are set up on every
        // run, not only on the first seeding.
        checkNotificationChannel()
        if (isNotificationAudioNotExist()) {
            fetchOffline()
            fetchNotificationAudio()
        }
        return Result.success()
    }

    private fun checkNotificationChannel() {
        try {
            // The copied file names equal the channel ids below and the codes looked up in
            // setDefaultNotification.
            context.copyFileToExternalStorage(R.raw.beep_1, "beep_1")
            context.copyFileToExternalStorage(R.raw.beep_3, "beep_3")
            context.createNotificationChannel("beep_1", "Beep 1x", "Muncul suara beep, muncul notifikasi")
            context.createNotificationChannel("beep_3", "Beep 3x", "Muncul suara beep, muncul notifikasi")
            context.createNotificationChannel("notification_force", "Adzan Notification", "Notifikasi adzan penuh")
        } catch (ex: Exception) {
            // Channel setup is best effort; failures are ignored
        }
    }

    private fun isNotificationAudioNotExist(): Boolean {
        return dataSession.getNotificationAudioData() == null
    }

    private suspend fun fetchNotificationAudio() {
        // Only Success emissions are acted on; any other ApiResponse state is ignored, and each
        // Success rewrites the stored data.
        repository.getNotificationAudio().collect {
            when (it) {
                is ApiResponse.Success -> {
                    setDefaultNotification(it.data)
                }
            }
        }
    }

    private fun fetchOffline() {
        try {
            // Without a filename the offline load stops here, but doWork still goes on to the
            // remote fetch.
            val filename: String = inputData.getString(KEY_FILENAME) ?: run {
                Result.failure()
                return
            }
            // Both the stream and the JSON reader are closed by use even if parsing throws; the
            // exception is printed and caught, so doWork still continues.
            context.openFile(filename).use { inputStream ->
                inputStream.readJson().use { jsonReader ->
                    val data = Gson().fromJson<NotificationAudioData>(jsonReader, NotificationAudioData::class.java)
                    setDefaultNotification(data)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        }
    }

    /**
     * Stores the audio data and sets the isAudioKey session flag, then replaces the stored
     * per-prayer settings with eight fixed defaults.
     */
    fun setDefaultNotification(data: NotificationAudioData) {
        dataSession.setNotificationAudioData(data)
        sessionHelper.addSession("isAudioKey", true)

        // find returns null when no entry has that code, and the affected items below then carry
        // null audio.
        val sound_default = data.adzan.find { it.code == "beep_1" }
        val sound_force = data.adzan.find { it.code == "beep_3" }
        // For example, subuh, dzuhur, ashar, maghrib and isya get beep_3 as their main audio and
        // beep_1 as pre-audio, while imsak, terbit and dhuha get beep_1 and set no pre-audio.
        val prayNotif = arrayListOf(
            PrayScheduleItem(
                name = "imsak",
                notificationAudio = sound_default
            ),
            PrayScheduleItem(
                name = "subuh",
                notificationAudio = sound_force,
                notificationPreAudio = sound_default
            ),
            PrayScheduleItem(name = "terbit",  notificationAudio = sound_default),
            PrayScheduleItem(name = "dhuha",   notificationAudio = sound_default),
            PrayScheduleItem(name = "dzuhur",  notificationAudio = sound_force,  notificationPreAudio = sound_default),
            PrayScheduleItem(name = "ashar",   notificationAudio = sound_force,  notificationPreAudio = sound_default),
            PrayScheduleItem(name = "maghrib", notificationAudio = sound_force,  notificationPreAudio = sound_default),
            PrayScheduleItem(name = "isya",    notificationAudio = sound_force,  notificationPreAudio = sound_default),
        )
        dataSession.setPrayTimeNotification(prayNotif)
    }
}
