/*
 * Schedules and controls the app's WorkManager jobs: three periodic jobs under fixed unique names,
 * a one-time audio job, and one mushaf download job at a time. The download job's id is kept in
 * DataSession, and the start, restart, query, observe and stop functions all read, replace or
 * clear it. startDownloadWorker must have run before observeDownloadWorker or
 * getActiveDownloadWorkerTags find anything. The mushaf id travels as both input data and a tag,
 * and callers recover it as the tag that is not MushafDownloadWorker's class name.
 */
package id.valvovan.data.local.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import id.valvovan.data.local.session.DataSession
import id.valvovan.external.extensions.getDownloadedQuranImageSize
import id.valvovan.external.extensions.io
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.guava.await

/**
 * With REPLACE, each call cancels the job under "adzan-id" and enqueues a fresh one, so the
 * two-hour period restarts from the call.
 */
fun updateAdzanWorker(context: Context) {
    val workerRequest =
        PeriodicWorkRequestBuilder<AdzanWorker>(2, TimeUnit.HOURS)
            .build()
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            "adzan-id",
            ExistingPeriodicWorkPolicy.REPLACE,
            workerRequest
        )
}

/**
 * A plain enqueue with no unique name, so every call adds another job; the worker reads
 * "audio.json" under "AUDIO_FILENAME".
 */
fun prepopulateAudioData(context: Context) {
    val oneTimeRequest = OneTimeWorkRequestBuilder<NotificationAudioWorker>()
        .setInputData(
            workDataOf("AUDIO_FILENAME" to "audio.json")
        )
        .build()

    WorkManager.getInstance(context).enqueue(oneTimeRequest)
}

/**
 * Runs daily under "sticky-id"; REPLACE resets the period each time this is called.
 */
fun updateStickyNotificationWorker(context: Context) {
    val workerRequest =
        PeriodicWorkRequestBuilder<PrayNotificationWorker>(1, TimeUnit.DAYS)
            .build()
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            "sticky-id",
            ExistingPeriodicWorkPolicy.REPLACE,
            workerRequest
        )
}

/**
 * Runs daily under "pray-time-download-id"; REPLACE resets the period each time this is called.
 */
fun updatePrayTimeWorker(context: Context) {
    val workerRequest =
        PeriodicWorkRequestBuilder<PrayTimeWorker>(1, TimeUnit.DAYS)
            .build()
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            "pray-time-download-id",
            ExistingPeriodicWorkPolicy.REPLACE,
            workerRequest
        )
}

/**
 * Does nothing when no download is recorded, since the restart needs the old id to cancel.
 */
fun updateDownloadWorker(context: Context, mushaf_id: String, mushaf_name: String) {
    DataSession().getDownloadWorkerId()?.let {
        io {
            val session = DataSession()
            session.setDownloadWorkerId(null)
            startDownloadWorker(context, mushaf_id, mushaf_name)
            // The old job is cancelled only after startDownloadWorker has stored the new id. An
            // observer of the old id then sees that its token no longer matches and leaves the new
            // id in place.
            WorkManager.getInstance(context).cancelWorkById(it).result.await()
        }
    }
}

fun getActiveDownloadWorkerTags(context: Context): String? {
    // Returns null when no download is recorded. get() blocks the calling thread until WorkManager
    // answers. The tags are an unordered set that also holds the worker class name, so the mushaf
    // id is the tag that is not that name.
    val mainToken = DataSession().getDownloadWorkerId() ?: return null
    val workInfo = WorkManager.getInstance(context).getWorkInfoById(mainToken).get()
    return workInfo?.tags?.lastOrNull { it != MushafDownloadWorker::class.java.name }
}

fun startDownloadWorker(context: Context, mushaf_id: String, mushaf_name: String) {
    // The unique work name and the tag are both mushaf_id, so a repeat request for the same mushaf
    // replaces the earlier one.
    val data = Data.Builder()
    val worker = WorkManager.getInstance(context)
    val session = DataSession()

    data.putString("key_file_type", mushaf_id)
    data.putString("key_file_name", mushaf_name)

    // The download waits until there is a network connection and storage and battery are not low.
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresStorageNotLow(true)
        .setRequiresBatteryNotLow(true)
        .build()

    val downloadRequest: OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<MushafDownloadWorker>()
            .setConstraints(constraints)
            .setInputData(data.build())
            .setInitialDelay(0, TimeUnit.SECONDS)
            .addTag(mushaf_id)
            .build()

    worker.enqueueUniqueWork(
        mushaf_id,
        ExistingWorkPolicy.REPLACE,
        downloadRequest
    )

    // Only the latest request's id is stored; the observe and stop functions follow just that one.
    session.setDownloadWorkerId(downloadRequest.id)
}

fun observeDownloadWorker(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    success: (String) -> Unit = {},
    failed: (String) -> Unit = {},
    canceled: (String) -> Unit = {},
    running: (Int, String) -> Unit
) {
    val session = DataSession()
    // Attaches only if an id is stored when this is called; the LiveData stays bound to that
    // token, so a later restart is not followed.
    session.getDownloadWorkerId()?.let { token ->
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(token).observe(lifecycleOwner) { progInfo ->
            progInfo ?: return@observe
            // The id is cleared only while this token is still the stored one, so a finished,
            // replaced job cannot erase a newer download's id.
            if (progInfo.state.isFinished && token == session.getDownloadWorkerId()) {
                session.setDownloadWorkerId(null)
                NotificationManagerCompat.from(context).cancel(NotificationConstants.NOTIFICATION_ID)
            }

            when (progInfo.state) {
                WorkInfo.State.RUNNING -> {
                    // A job still running after the stored id was cleared is cancelled, together
                    // with every job that carries the worker class-name tag.
                    if (session.getDownloadWorkerId() == null) {
                        val downloadTag = "id.valvovan.data.local.worker.MushafDownloadWorker"
                        WorkManager.getInstance(context).cancelAllWorkByTag(downloadTag)
                    } else {
                        // If the worker has not yet reported "progress", the value falls back to
                        // getDownloadedQuranImageSize for this mushaf's tag.
                        val progress = progInfo.progress.getInt(
                            "progress",
                            context.getDownloadedQuranImageSize(progInfo.tags.last { it != MushafDownloadWorker::class.java.name })
                        )
                        running(progress, progInfo.tags.lastOrNull { it != MushafDownloadWorker::class.java.name } ?: "")
                    }
                }

                WorkInfo.State.ENQUEUED -> {
                    // nothing to do
                }

                WorkInfo.State.SUCCEEDED -> {
                    success(progInfo.tags.lastOrNull { it != MushafDownloadWorker::class.java.name } ?: "")
                }

                WorkInfo.State.FAILED -> {
                    failed(progInfo.tags.lastOrNull { it != MushafDownloadWorker::class.java.name } ?: "")
                }

                WorkInfo.State.CANCELLED -> {
                    NotificationManagerCompat.from(context).cancel(NotificationConstants.NOTIFICATION_ID)
                    canceled(progInfo.tags.lastOrNull { it != MushafDownloadWorker::class.java.name } ?: "")
                }

                else -> {
                    // Reached only for BLOCKED, the one state not listed above; it clears the
                    // stored id and reports a failure.
                    session.setDownloadWorkerId(null)

                    failed(progInfo.tags.lastOrNull { it != MushafDownloadWorker::class.java.name } ?: "")
                }
            }
        }
    }
}

fun stopDownloadWorker(context: Context) {
    DataSession().getDownloadWorkerId()?.let {
        // The cancel is not awaited, and the id is cleared right away.
        WorkManager.getInstance(context).cancelWorkById(it)
        DataSession().setDownloadWorkerId(null)
    }
}

fun stopDownloadWorkerByTag(context: Context) {
    val downloadTag = "id.valvovan.data.local.worker.MushafDownloadWorker"
    // Cancels every job that carries the class-name tag, which WorkManager adds to each request.
    // The stored id is left untouched.
    WorkManager.getInstance(context).cancelAllWorkByTag(downloadTag)
}
