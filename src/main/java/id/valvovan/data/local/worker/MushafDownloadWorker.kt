/*
 * Downloads every page image of one mushaf into app storage as background work, with an ongoing
 * progress notification and progress reported to WorkManager. Each pass lists the pages already
 * saved, picks the lowest missing page, fetches its mapping and image through the repository,
 * saves the image, then re-reads the list. The loop ends at 604 pages, or when the session's
 * download worker id is null.
 */
package id.valvovan.data.local.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import id.valvovan.data.R
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.repository.QuranRepository
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MushafDownloadWorker(
  private val context: Context,
  workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

  /**
   * Koin's inject is lazy, so the repository and session are resolved on first use inside doWork.
   */
  private val repo: QuranRepository by inject()
  private val dataSession: DataSession by inject()

  override suspend fun doWork(): Result {
    // Mendapatkan Parameter Data
    val quranId = inputData.getString("key_file_type").orEmpty()
    val titleMushaf = inputData.getString("key_file_name").orEmpty()
    // The title only feeds the notification text and activity extras, so it may be empty; an empty
    // id fails the work at once.
    if (quranId.isEmpty()) {
      return Result.failure()
    }

    // Notification channels exist only from API 26. This id must match the one given to the
    // builder below, or notifications are not shown on those versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel =
        NotificationChannel(
          "download_file_worker_demo_channel_123456",
          "Mushaf Download",
          NotificationManager.IMPORTANCE_HIGH
        ).apply {
          description = "Informasi proses download mushaf"
        }

      // Mendaftarkan ke sistem
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
      notificationManager?.createNotificationChannel(channel)
    }

    val notificationManager = NotificationManagerCompat.from(context)
    
    // The activity class is looked up by name at run time, so renaming it makes Class.forName
    // throw ClassNotFoundException here.
    val activityIntent =
      Intent(context, Class.forName("id.valvovan.app.presentation.quran.page.QuranPageActivity")).apply {
        putExtras(
          bundleOf(
            "quranIdKey" to quranId,
            "titleKey" to titleMushaf,
            "lastPageKey" to null,
            "ignoreHistoryKey" to false,
            "translationCodeKey" to null
          )
        )
      }
    val resultPendingIntent =
      TaskStackBuilder.create(context).run {
        // Add the intent, which inflates the back stack.
        addNextIntentWithParentStack(activityIntent)
        // Get the PendingIntent containing the entire back stack.
        getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
      }

    // Ongoing and silent, so the user cannot swipe it away and updates make no sound. This one
    // builder is reused for every progress update.
    val builder =
      NotificationCompat.Builder(context, "download_file_worker_demo_channel_123456")
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(ContextCompat.getDrawable(context, R.drawable.ic_launcher)?.toBitmap())
        .setContentTitle("Sedang mengunduh mushaf $titleMushaf")
        .setContentIntent(resultPendingIntent)
        .setShowWhen(false)
        .setOngoing(true)
        .setSilent(true)

    // Sorted page numbers already on disk. The loop also ends once the session's worker id turns
    // null, and that path still returns success.
    var quranImageList = context.getQuranImage(quranId)
    // 604 = jumlah halaman mushaf
    while (quranImageList.size < 604 && dataSession.getDownloadWorkerId() != null) {
      // Cari halaman pertama yang belum terunduh
      var nextPage = 1
      // The scan finds the first gap. For pages [1, 2, 4], nextPage reaches 3 and the scan breaks
      // at 4. For [1, 2, 3] it ends at 4. For an empty list it stays 1.
      var lastPage = 0
      for (page in quranImageList) {
        lastPage = page
        if (nextPage != lastPage) {
          break
        }
        nextPage++
      }
      if (nextPage == lastPage) {
        continue
      }
      // Zero-pads the page to three digits, so page 7 becomes "007". The mapping result is
      // discarded; only the image decides progress.
      val nextFile = "%03d".format(nextPage)

      // 1. Download Mapping
      repo.downloadQuranMapping(quranId, nextFile).firstOrNull()

      // 2. Download Image
      val quranImageResp = repo.downloadQuranImage(quranId, nextFile).firstOrNull()
      val imageFileName = "%s.png".format(nextFile)
      // A null response saves nothing, so the work is retried later with the worker's backoff.
      if (quranImageResp == null) {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID)
        return Result.retry()
      }
      // The Boolean result is ignored. A failed save leaves no file, so the next pass picks this
      // same page again.
      context.saveImageToStorage(quranImageResp, quranId, imageFileName)

      // Re-reads the folder instead of counting one more, so progress matches the files actually
      // present.
      quranImageList = context.getQuranImage(quranId)
      builder.setProgress(604, quranImageList.size, false)
      notificationManager.notify(NotificationConstants.NOTIFICATION_ID, builder.build())

      val progressData =
        workDataOf(
          "progress" to quranImageList.size,
          "key_file_type" to quranId,
          "key_file_name" to imageFileName
        )
      setProgress(progressData)
    }

    // Hapus Notifikasi yang tampil
    notificationManager.cancel(NotificationConstants.NOTIFICATION_ID)
    
    // Output
    val output = workDataOf("key_file_type" to quranId)
    // The output carries only the mushaf id.
    return Result.success(output)
  }
}
