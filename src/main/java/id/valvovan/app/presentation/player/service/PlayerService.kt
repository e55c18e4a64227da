/*
 * Runs one ExoPlayer inside a lifecycle-aware service and hands it to a PlayerNotificationManager,
 * whose notification moves the service in and out of the foreground. The surah and translated-ayah
 * lists are cached from repository LiveData observed for the service's lifetime. Every control
 * path ends in playCurrentAyah, which reads the stored configuration, resolves one or two audio
 * files off the main thread and queues them. When that queue ends, onAyahCompleted updates the
 * loop counters and index, saves them and calls playCurrentAyah again. Each step reads the
 * configuration fresh from DataSession, so every change must be written back before the next read.
 */
package id.valvovan.app.presentation.player.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import id.valvovan.app.R
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.repository.QuranRepository
import id.valvovan.data.repository.Repository
import id.valvovan.data.repository.TranslationRepository
import id.valvovan.external.constants.ActionKeyConstant
import id.valvovan.external.extensions.isFileExist
import id.valvovan.external.extensions.saveFileToStorage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Notification channels and startForegroundService exist only from API 26 (Oreo).
 */
fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * The notification manager posts under this id, and notificationListener passes the same id to
 * startForeground, so the player notification is the foreground one.
 */
const val FOREGROUND_SERVICE_NOTIFICATION_ID = 101
const val STATE_PLAYING = 0
const val STATE_PAUSE = 1

/**
 * The murottal player, bound by Home (to pause it) and by SurahMurottalActivity (to drive it).
 * The position, qori choice and loop counts live in the session's PlayerConfigurationEntity;
 * nowPlayingIndex points into the same K19 ayah list the activity shows. Each ayah's recitation,
 * followed by its translation recitation when that is on, is fetched once into
 * filesDir/audio/qori/<code>/ and played from there. Metadata, duration and download failures
 * reach the activity as local broadcasts under ActionKeyConstant.ACTION_METADATA.
 */
class PlayerService : LifecycleService(), IPlayer, KoinComponent {

    /**
     * Local binder: clients in the same process call getService to get direct access to this
     * instance.
     */
    inner class MyLocalBinder : Binder() {
        fun getService(): PlayerService = this@PlayerService
    }

    private val dataSession by inject<DataSession>()
    private val repository by inject<Repository>()
    private val quranRepository by inject<QuranRepository>()
    private val translationRepository by inject<TranslationRepository>()

    /**
     * Created in onCreate and public, so bound clients can read the player directly.
     */
    lateinit var player: ExoPlayer
    private lateinit var notificationManager: PlayerNotificationManager
    /**
     * Both lists start empty and fill asynchronously from LiveData. Until the ayah list arrives,
     * playCurrentAyah finds no ayah and does nothing, and next() compares against size 0 and never
     * advances.
     */
    private var mAyahList: List<TranslatedQuranAyah> = emptyList()
    private var mSurahList: List<QuranSurahEntity> = emptyList()

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        player.addListener(playerListener)
        if (isOreoPlus()) {
            // IMPORTANCE_LOW keeps the ongoing playback notification silent.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        notificationManager = PlayerNotificationManager.Builder(this, FOREGROUND_SERVICE_NOTIFICATION_ID, CHANNEL_ID)
            .setMediaDescriptionAdapter(DescriptionAdapter(this))
            .setSmallIconResourceId(R.drawable.ic_notification)
            .setNotificationListener(notificationListener)
            .build()
        // Observed with the service as lifecycle owner, so updates stop once it is destroyed. Each
        // emission replaces the cached list wholesale.
        quranRepository.getQuranSurah().observe(this) { mSurahList = it }
        translationRepository.getTranslatedQuranAyah().observe(this) { mAyahList = it }
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService.onBind dispatches its lifecycle event, so the super call must stay. A
        // new binder is returned for each bind.
        super.onBind(intent)
        return MyLocalBinder()
    }

    override fun onDestroy() {
        // The notification is detached before the player is released, so the manager no longer
        // reads a released player.
        notificationManager.setPlayer(null)
        player.release()
        super.onDestroy()
    }

    override fun play() {
        // An empty queue means nothing has been queued in this service instance yet, so play
        // builds the queue from the stored index. Otherwise it resumes the existing queue.
        if (player.mediaItemCount == 0) {
            resetAndPlay()
        } else {
            notificationManager.setPlayer(player)
            player.play()
        }
    }

    override fun pause(removeNotification: Boolean) {
        player.pause()
        // A plain pause leaves a non-ongoing notification, which only takes the service out of the
        // foreground. Detaching the player cancels the notification, which also reaches stopSelf
        // through notificationListener.
        if (removeNotification) notificationManager.setPlayer(null)
    }

    /**
     * Starts the ayah at the stored index with fresh loop counters. The service is also started,
     * so playback outlives the activities that bind it.
     */
    override fun resetAndPlay() {
        // onAyahCompleted counts repeats from these counters, so every explicit start or skip
        // counts from zero.
        dataSession.setPlayerConfiguration(
            dataSession.getPlayerConfiguration().resetLoopedAyah().resetLoopedSurah()
        )
        val intent = Intent(this, PlayerService::class.java)
        if (isOreoPlus()) startForegroundService(intent) else startService(intent)
        // Attaching the player lets the manager post the notification. Whether it is ongoing then
        // decides startForeground or stopForeground.
        notificationManager.setPlayer(player)
        playCurrentAyah()
    }

    override fun next() {
        val config = dataSession.getPlayerConfiguration()
        // Stops at the last ayah of the whole list, not of the surah. For example, index 5 of a
        // 6-item list stays put because 5 < 5 is false.
        if (config.nowPlayingIndex < mAyahList.size - 1) {
            dataSession.setPlayerConfiguration(config.increaseIndexNP())
            resetAndPlay()
        }
    }

    override fun prev() {
        val config = dataSession.getPlayerConfiguration()
        // At index 0 nothing happens. Otherwise the index drops by one and playback restarts with
        // cleared loop counters.
        if (config.nowPlayingIndex > 0) {
            dataSession.setPlayerConfiguration(config.decreaseIndexNP())
            resetAndPlay()
        }
    }

    override fun isPlaying(): Boolean = player.isPlaying

    private fun playCurrentAyah() {
        val config = dataSession.getPlayerConfiguration()
        // An out-of-range index, including while the list has not loaded, returns silently without
        // touching the player.
        val ayah = mAyahList.getOrNull(config.nowPlayingIndex) ?: return
        // Translation audio is queued only when it is enabled and a translation qori with a
        // non-empty code is set. With both, the queue holds two items, recitation then
        // translation, played back to back.
        val qoris = if (config.isPlayTranslation && config.translationQori.code.isNotEmpty())
            listOf(config.murottalQori, config.translationQori) else listOf(config.murottalQori)
        // Launched in lifecycleScope, so downloads are cancelled when the service is destroyed.
        // map runs in order, so the second file is fetched only after the first.
        lifecycleScope.launch {
            val items = qoris.map { qori ->
                val file = getAudioFile(qori, ayah) ?: run {
                    sendDownloadFailed()
                    // One missing file aborts the whole ayah. The player keeps its previous queue
                    // and only the download-failed broadcast is sent.
                    return@launch
                }
                MediaItem.Builder()
                    .setUri(Uri.fromFile(file))
                    .setMediaMetadata(getMetadata(qori, ayah))
                    .build()
            }
            // The whole queue is replaced, so STATE_ENDED fires only after its last item, and that
            // event triggers onAyahCompleted.
            player.setMediaItems(items)
            player.prepare()
            player.play()
        }
    }

    /**
     * The local file, downloaded first when it is missing; null when the download fails.
     */
    private suspend fun getAudioFile(qori: QoriEntity, ayah: TranslatedQuranAyah): File? = withContext(Dispatchers.IO) {
        // Each number is zero-padded to three digits. For example, surah 2, ayah 7 gives the file
        // name 002007.mp3.
        val surah = String.format("%03d", ayah.surahId)
        val verse = String.format("%03d", ayah.ayah)
        val file = File(filesDir, "/audio/qori/${qori.code}/$surah$verse.mp3")
        // When isFileExist reports the file for this qori, surah and ayah, the network is skipped.
        if (isFileExist(qori.code, ayah.surahId, ayah.ayah)) return@withContext file
        var saved: String? = null
        // saved is read as soon as this call returns, so the file counts only if onSuccess ran by
        // then. onError and onFailure leave saved null.
        repository.downloadMurrotal(qori.code, surah, verse, object : DataCallback<ResponseBody> {
            override fun onSuccess(data: ResponseBody) {
                saved = saveFileToStorage(data.byteStream(), qori.code, file.name)
            }

            override fun onError(message: String) {}

            override fun onFailure(t: Throwable) {}
        })
        // A null or empty path from saveFileToStorage is treated as a failed download.
        if (saved.isNullOrEmpty()) null else file
    }

    private fun getMetadata(qori: QoriEntity, ayah: TranslatedQuranAyah): MediaMetadata {
        // Prefers the name from the cached surah list. It falls back to the ayah's own surahLatin
        // when the list lacks the surah or has not loaded.
        val surahName = mSurahList.firstOrNull { it.id == ayah.surahId }?.latinName ?: ayah.surahLatin
        // The title joins the surah name and the ayah number. For example, Al-Fatihah ayah 5 gives
        // "Al-Fatihah • Ayat 5". The extras identify the ayah to readers of this metadata.
        return MediaMetadata.Builder()
            .setTitle(String.format("%s • Ayat %s", surahName, ayah.ayah))
            .setArtist(qori.name)
            .setArtworkUri(Uri.parse(qori.image))
            .setExtras(bundleOf("surahId" to ayah.surahId, "ayah" to ayah.ayah))
            .build()
    }

    /**
     * After an ayah: repeat it until its loop count is reached, then move on. Leaving the surah
     * (or the end of the list) restarts the surah while its loop count is not reached, or forever
     * when it is -1; otherwise playback goes on into the next surah, and stops after the last ayah.
     */
    private fun onAyahCompleted() {
        val config = dataSession.getPlayerConfiguration()
        // The same config object is changed in place below and written back once at the end. The
        // early return for a missing current ayah leaves the stored config untouched.
        if (!config.isAyahLoopComplete()) {
            config.increaseLoopedAyah()
        } else {
            config.resetLoopedAyah()
            val current = mAyahList.getOrNull(config.nowPlayingIndex) ?: return
            val next = mAyahList.getOrNull(config.nowPlayingIndex + 1)
            // A surah boundary is the last entry of the list, or a next entry with a different
            // surahId.
            if (next == null || next.surahId != current.surahId) {
                if (config.isSurahLoopInfinite() || !config.isSurahLoopComplete()) {
                    config.increaseLoopedSurah()
                    // Jumps back to the surah's first entry in the list, found with indexOfFirst.
                    config.setIndexNP(mAyahList.indexOfFirst { it.surahId == current.surahId })
                } else {
                    config.resetLoopedSurah()
                    if (next == null) {
                        dataSession.setPlayerConfiguration(config)
                        // At the very end of the list with loops done, the reset counters are
                        // saved and nothing more is queued, so the player stays ended.
                        return
                    }
                    config.increaseIndexNP()
                }
            } else {
                config.increaseIndexNP()
            }
        }
        dataSession.setPlayerConfiguration(config)
        // playCurrentAyah re-reads the config from DataSession, so the write above must come
        // first.
        playCurrentAyah()
    }

    private fun sendMetadata(metadata: MediaMetadata) = broadcast(ActionKeyConstant.ACTION_METADATA, metadata.toBundle())

    /**
     * Sent with status code 0 and the no-internet string whenever an audio file cannot be
     * obtained.
     */
    private fun sendDownloadFailed() = broadcast(
        ActionKeyConstant.ACTION_DOWNLOAD_STATUS,
        bundleOf("downloadStatusCodeKey" to 0, "downloadStatusMessageKey" to getString(R.string.msg_no_internet))
    )

    /**
     * Every broadcast uses the ACTION_METADATA action. The extra's key tells receivers which
     * bundle it carries, for example ACTION_TIMELINE with durationKey.
     */
    private fun broadcast(key: String, bundle: Bundle) {
        val intent = Intent(ActionKeyConstant.ACTION_METADATA).putExtra(key, bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Fires on every queue item change, including from recitation to translation, so
            // receivers get the current qori's metadata.
            mediaItem?.let { sendMetadata(it.mediaMetadata) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // The duration is broadcast each time the player becomes ready, which also happens
                // after buffering.
                Player.STATE_READY -> broadcast(
                    ActionKeyConstant.ACTION_TIMELINE, bundleOf("durationKey" to player.duration)
                )
                // Ends only after the whole queue has finished, and starts the loop-or-advance
                // logic.
                Player.STATE_ENDED -> onAyahCompleted()
                else -> Unit
            }
        }
    }

    /**
     * The service is in the foreground while its notification is ongoing (playing), and leaves it
     * when playback pauses or the user dismisses the notification.
     */
    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // stopForeground(false) leaves the foreground but keeps the paused notification
            // visible.
            if (ongoing) startForeground(notificationId, notification) else stopForeground(false)
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // This also runs after setPlayer(null), not only when the user dismisses it.
            // dismissedByUser is ignored, so both cases stop the service.
            stopForeground(true)
            stopSelf()
        }
    }

    companion object {
        private const val CHANNEL_ID = "murottal_player_channel"
    }
}
