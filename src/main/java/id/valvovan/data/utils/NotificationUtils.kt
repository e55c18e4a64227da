/*
 * Builds and posts the app's notifications: prayer-time alerts, pre-prayer reminders, push
 * messages, a persistent daily-schedule view and a media-player builder, along with the channels
 * they post to. Each builder wraps its tap target in a TaskStackBuilder PendingIntent, so the
 * opened screen gets its declared parent stack, and the show functions post the result through
 * NotificationManagerCompat. Prayer alerts take their channel id and sound from the audio code of
 * a PrayScheduleItem. createNotificationChannel can give a channel a sound file from
 * filesDir/audio/notification, and getFilePath exposes that file as a FileProvider URI. On Android
 * O and later, initNotificationChannel deletes older channels and recreates the sticky and player
 * ones.
 */
package id.valvovan.data.utils

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import id.valvovan.data.broadcast.AdzanService
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.remote.response.Adzan
import id.valvovan.external.R
import id.valvovan.external.extensions.toTitleCase
import id.valvovan.external.model.LastPageEntity
import java.io.File
import java.util.UUID
import org.joda.time.LocalDateTime

/**
 * Id shared by the prayer, pre-prayer and push notifications, so posting any of them replaces
 * whichever of them is currently shown.
 */
const val NOTIFICATION_ID = 20220311
/**
 * A separate id keeps the ongoing schedule notification from being replaced by NOTIFICATION_ID
 * posts. removeStickyNotification cancels by this id.
 */
const val NOTIFICATION_STICKY_ID = 20220312
/**
 * Has the same value as NOTIFICATION_ID, so a notification posted under either id replaces the
 * other.
 */
const val GENERAL_NOTIFICATION_ID = 20220311
const val ADZAN_CHANNEL_ID = "adzan_channel"
const val ADZAN_SUBUH_CHANNEL_ID = "adzan_subuh_channel"
const val IMSAK_CHANNEL_ID = "imsak_channel"
const val PREPARE_CHANNEL_ID = "prepare_channel"
const val BEEP_CHANNEL_ID = "beep_channel"
const val LONG_BEEP_CHANNEL_ID = "long_beep_channel"
const val AL_KAHFI_CHANNEL_ID = "al_kahfi_channel"
const val NOTIFICATION_AL_KAHFI_ID = 18
const val PLAYER_CHANNEL_ID = "qbi_player_channel"
const val STICKY_CHANNEL_ID = "qbi_sticky_channel"
/**
 * createNotificationChannel gives this channel no custom sound file. showNotification switches to
 * this channel when isForce is true.
 */
const val FORCE_NOTIFICATION_CHANNEL_ID = "notification_force"
/**
 * Channel that showGeneralNotification uses for every Firebase push message.
 */
const val GENERAL_CHANNEL_ID = "beep_1"
/**
 * Set as the action of the HomeActivity intent built by the public createNotification overload.
 */
const val ACTION_STOP = "id.valvovan.app.stop"

fun initNotificationChannel(context: Context) {
    // Channels exist only from Android O. On older versions this function does nothing, and
    // NotificationCompat ignores the channel id passed to the builders.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // IMPORTANCE_LOW keeps player notifications from making sound or interrupting.
        val playerAudioChannel = NotificationChannelCompat.Builder(
                PLAYER_CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW
            )
                .setName(context.getString(R.string.player_channel_title))
                .setDescription(
                    context.getString(R.string.player_channel_description)
                ).build()

        // Android does not let an app change the importance of an existing channel, so this
        // channel is deleted below and recreated to make these settings take effect.
        val stickyChannel = NotificationChannelCompat.Builder(STICKY_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName("Sticky Notification")
            .setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
            .setShowBadge(false).build()

        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.getNotificationChannel(IMSAK_CHANNEL_ID) != null) {
            notificationManager.deleteNotificationChannel(IMSAK_CHANNEL_ID)
        }
        if (notificationManager.getNotificationChannel(STICKY_CHANNEL_ID) != null) {
            notificationManager.deleteNotificationChannel(STICKY_CHANNEL_ID)
        }
        if (notificationManager.getNotificationChannel(BEEP_CHANNEL_ID) != null) {
            notificationManager.deleteNotificationChannel(BEEP_CHANNEL_ID)
        }
        deleteChannel(
            context, listOf(
                ADZAN_CHANNEL_ID,
                ADZAN_SUBUH_CHANNEL_ID,
                PREPARE_CHANNEL_ID,
                BEEP_CHANNEL_ID,
                LONG_BEEP_CHANNEL_ID,
                AL_KAHFI_CHANNEL_ID
            )
        )

        // Created only after the deletions above, so the sticky channel comes back with this
        // builder's settings rather than any earlier ones.
        notificationManager.createNotificationChannelsCompat(
            listOf(
                stickyChannel,
                playerAudioChannel
            )
        )
    }
}

/**
 * Deletes each id in list order, getting a NotificationManagerCompat for every id.
 */
private fun deleteChannel(context: Context, channels: List<String>) {
    channels.forEach {
        NotificationManagerCompat
            .from(context)
            .deleteNotificationChannel(it)
    }
}

/**
 * Builds a reminder without posting it. Tapping it opens the Quran ayat screen at surah 18, ayah 1
 * (juz 15, page 293), passed through the "lastPageKey" extra.
 */
private fun createAlKahfiNotification(context: Context, priority: Int = NotificationCompat.PRIORITY_DEFAULT): NotificationCompat.Builder {
    // The activity is resolved by class name at run time, and Class.forName throws
    // ClassNotFoundException if the app lacks that class.
    val alkahfiIntent = Intent(context, Class.forName("id.valvovan.app.presentation.quran.ayat.QuranAyatActivity"))
    val bundle = bundleOf("lastPageKey" to LastPageEntity(surah = 18, ayah = 1, juz = 15, page = 293))
    alkahfiIntent.putExtras(bundle)
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addNextIntentWithParentStack(alkahfiIntent)
    // PendingIntents match on request code and intent but not extras. Without FLAG_UPDATE_CURRENT,
    // an existing match keeps its earlier extras.
    val alKahfiPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
    val title = context.getString(R.string.title_notification_al_kahfi)
    val contentText = context.getString(R.string.msg_klik_disini_untuk_mulai)
    return NotificationCompat.Builder(context, AL_KAHFI_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
        .setLargeIcon(ContextCompat.getDrawable(context, R.drawable.ic_launcher)?.toBitmap())
        .setContentIntent(alKahfiPendingIntent)
        .setContentTitle(title)
        .setContentText(contentText)
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setPriority(priority)
}

// Buat Notifikasi
private fun createNotification(
    context: Context,
    channelId: String,
    title: String,
    message: String,
    intent: Intent
): NotificationCompat.Builder {
    // For push messages the caller supplies the target intent, and addNextIntentWithParentStack
    // puts the activity's manifest parents beneath it, so Back leads up that hierarchy.
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addNextIntentWithParentStack(intent)
    // Request code 0 is shared and extras are not compared, so FLAG_UPDATE_CURRENT overwrites the
    // extras of an earlier PendingIntent for the same screen. A tap on an older notification for
    // that screen then carries the newest extras.
    val resultPendingIntent = stackBuilder.getPendingIntent(
        0, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    return NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
        .setLargeIcon(ContextCompat.getDrawable(context, R.drawable.ic_launcher)?.toBitmap())
        .setContentIntent(resultPendingIntent)
        .setContentTitle(title)
        .setContentText(message)
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
}

/**
 * Opens HomeActivity with ACTION_STOP. setSound(null) clears the builder's sound, so a sound comes
 * only from the channel or from a later setSound call such as the one in showNotification.
 */
fun createNotification(
    context: Context,
    channelId: String,
    title: String,
    message: String,
    priority: Int = NotificationCompat.PRIORITY_DEFAULT
): NotificationCompat.Builder {
    val intent = Intent(context, Class.forName("id.valvovan.app.presentation.home.HomeActivity"))
    // NEW_TASK combined with CLEAR_TASK discards the app's existing task, so the tap always starts
    // a fresh HomeActivity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.action = ACTION_STOP
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addNextIntentWithParentStack(intent)
    val resultPendingIntent = stackBuilder.getPendingIntent(
        0, PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
        .setLargeIcon(ContextCompat.getDrawable(context, R.drawable.ic_launcher)?.toBitmap())
        .setContentIntent(resultPendingIntent)
        .setContentTitle(title)
        .setContentText(message)
        .setSound(null)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setPriority(priority)
}

/**
 * The given RemoteViews is the whole collapsed content. DEFAULT_ALL, PRIORITY_HIGH and
 * CATEGORY_CALL steer ranking and alerting before Android O, where channel importance takes over.
 */
private fun createStickyNotification(context: Context, views: RemoteViews, channelId: String = STICKY_CHANNEL_ID): NotificationCompat.Builder {
    val intent = Intent(context, Class.forName("id.valvovan.app.presentation.home.HomeActivity"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addNextIntentWithParentStack(intent)
    val resultPendingIntent = stackBuilder.getPendingIntent(
        0, PendingIntent.FLAG_MUTABLE
    )

    return NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setAutoCancel(true)
        .setShowWhen(false)
        .setCustomContentView(views)
        .setContentIntent(resultPendingIntent)
}

/**
 * Returns a bare builder on the low-importance player channel that opens SurahMurottalActivity. It
 * sets no title, text or style.
 */
fun createPlayerNotification(
    context: Context,
    priority: Int = NotificationCompat.PRIORITY_HIGH
): NotificationCompat.Builder {
    val intent = Intent(context, Class.forName("id.valvovan.app.presentation.player.SurahMurottalActivity"))
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addNextIntentWithParentStack(intent)
    val resultPendingIntent = stackBuilder.getPendingIntent(
        0, PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Builder(context, PLAYER_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        .setContentIntent(resultPendingIntent)
        .setPriority(priority)
}

/**
 * Creates a high-importance channel whose sound is the file named after the channel id. For
 * example, channel "abc-ext" plays audio/notification/abc-ext.mp3. The force channel is given no
 * custom sound.
 */
fun Context.createNotificationChannel(channelId: String, channelName: String, channelDescription: String) {
    val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
        .setName(channelName)
        .setDescription(channelDescription)
    // jika bukan channel notifikasi paksa, set suara sesuai channel id
    if (channelId != FORCE_NOTIFICATION_CHANNEL_ID) {
        // getFilePath also grants the system UI read access to the file's URI each time it runs.
        channel.setSound(getFilePath(channelId), Notification.AUDIO_ATTRIBUTES_DEFAULT)
    }
    val notificationManager = NotificationManagerCompat.from(this)
    // hapus channel lama agar pengaturan suara yang baru dipakai
    if (notificationManager.getNotificationChannel(channelId) != null) {
        notificationManager.deleteNotificationChannel(channelId)
    }
    notificationManager
        .createNotificationChannelsCompat(
            listOf(channel.build())
        )
}

/**
 * When data.file is non-empty, this creates audio/notification if needed and passes <code>.mp3 to
 * onComplete only if that file already exists. When the file is non-empty but no such file is
 * present, onComplete is never called. When data.file is empty, it receives null.
 */
fun Context.downloadAudio(data: Adzan, onComplete: (File?) -> Unit) {
    if (data.file.isNotEmpty()) {
        val file = File(this.filesDir, "/audio/notification/")
        val localFile = File(file, data.code + ".mp3")

        if (!file.exists())
            try {
                // mkdirs reports failure by returning false rather than throwing, so this catch
                // only handles exceptions such as SecurityException.
                file.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        if (localFile.exists()) onComplete(localFile)
    } else onComplete(null)
}

/**
 * File normalises away the trailing slash, so "%s/%s" joins with a single separator. For example,
 * filename "abc" gives <filesDir>/audio/notification/abc.mp3. The file does not have to exist for
 * the URI to be built.
 */
fun Context.getFilePath(filename: String): Uri {
    val file = File(filesDir, "/audio/notification/")
    val fileName = String.format("%s.mp3", filename)
    val localFile = File(fileName)
    val filepath = String.format("%s/%s", file, localFile)
    // The authority is the package name, so a FileProvider with that authority must cover this
    // directory, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(this, packageName, File(filepath))
    grantUriPermission("com.android.systemui", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return uri
}

/**
 * Matching is exact against the lowercase names "imsak" and "terbit". Those two go into the
 * msg_notification_schedule format on their own, while every other name gets a "shalat " prefix.
 * The location fills the second placeholder.
 */
fun PrayScheduleItem.getAdzanLabel(context: Context, locationName: String): Pair<String, String> {
    val timeText = LocalDateTime(dateTime).toString("HH:mm")
    val messageText = "${name.toTitleCase()} - $timeText"
    var title = ""
    if (name == "imsak".lowercase() || name == "terbit".lowercase()) {
        val msg = context.getString(R.string.msg_notification_schedule)
        title = String.format(msg, name.toTitleCase(), locationName)
    } else {
        val msg = context.getString(R.string.msg_notification_schedule)
        title = String.format(msg, "shalat ${name.toTitleCase()}", locationName)
    }
    // The order is (message, title), yet showNotification passes the first value as the
    // notification title, so the "Name - HH:mm" text appears as the title.
    return Pair(messageText, title)
}

/**
 * Unlike getAdzanLabel, this returns (title, message): the name goes into the title format, and
 * the message is a fixed string.
 */
fun PrayScheduleItem.getPreAdzanLabel(context: Context): Pair<String, String> {
    val msg = context.getString(R.string.title_prepare_adzan_notification)
    val title = String.format(msg, name.toTitleCase())
    val messageText = context.getString(R.string.msg_prepare_adzan_notification)
    return Pair(title, messageText)
}

/**
 * The sticky notification's content: today's five prayer times ("HH:mm", or a dash).
 */
fun createDailyNotificationView(
    packageName: String,
    subuh: String,
    dzuhur: String,
    ashar: String,
    maghrib: String,
    isya: String
): RemoteViews = RemoteViews(packageName, R.layout.layout_notification_daily).apply {
    setTextViewText(R.id.tv_subuh, subuh)
    setTextViewText(R.id.tv_dzuhur, dzuhur)
    setTextViewText(R.id.tv_ashar, ashar)
    setTextViewText(R.id.tv_maghrib, maghrib)
    setTextViewText(R.id.tv_isya, isya)
}

fun showStickyNotification(context: Context, remoteViews: RemoteViews) {
    val notification = createStickyNotification(context, remoteViews).build()
    val notificationManager = NotificationManagerCompat.from(context)
    // Flags are set on the built Notification. ONGOING_EVENT and NO_CLEAR keep it from being
    // swiped away or removed by clear-all, and posting again under the same id updates it in
    // place.
    notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
    notificationManager.notify(NOTIFICATION_STICKY_ID, notification)
}

fun removeStickyNotification(context: Context) {
    val notificationManager = NotificationManagerCompat.from(context)
    notificationManager.cancel(NOTIFICATION_STICKY_ID)
}

fun showNotification(
    context: Context,
    prayScheduleItem: PrayScheduleItem,
    locationName: String,
    isForce: Boolean = false,
    uuid: UUID = UUID.randomUUID()
) {
    // Channel choice: isForce overrides everything. Otherwise subuh uses "<code>-ext" when that
    // file exists, and every other case uses the plain audio code. For example, subuh with code
    // "abc" and abc-ext.mp3 present gives channel "abc-ext", and without that file gives "abc".
    var code: String? = ""
    val label = prayScheduleItem.getAdzanLabel(context, locationName)

    // Subuh with a sound chosen for it (its "-ext" file was downloaded) uses its own "<code>-ext"
    // channel and sound file. The channel is rebuilt on every call.
    if (prayScheduleItem.name == "subuh".lowercase()) {
        if (File(context.filesDir, "/audio/notification/${prayScheduleItem.notificationAudio?.code}-ext.mp3").exists()) {
            // Recreating the channel on each call deletes the old one first, so the current -ext
            // file becomes its sound.
            context.createNotificationChannel("${prayScheduleItem.notificationAudio?.code}-ext", "Adzan Subuh", "Muncul suara beep, muncul notifikasi")
            code = "${prayScheduleItem.notificationAudio?.code ?: ""}-ext"
        } else {
            code = prayScheduleItem.notificationAudio?.code ?: ""
        }
    } else code = prayScheduleItem.notificationAudio?.code ?: ""

    if (isForce)
        code = FORCE_NOTIFICATION_CHANNEL_ID

    val builder = createNotification(context, code ?: "", label.first, label.second)
    // The builder sound is <code>.mp3, which is notification_force.mp3 when forced. On Android O
    // and later the channel's sound applies instead.
    builder.setSound(context.getFilePath(code ?: ""))
    // When isAdzanSilent is true, the notification is posted without sound or vibration.
    builder.setSilent(prayScheduleItem.isAdzanSilent)

    val notificationManager = NotificationManagerCompat.from(context)
    notificationManager.notify(NOTIFICATION_ID, builder.build())
}

fun showPreNotification(context: Context, prayScheduleItem: PrayScheduleItem) {
    val label = prayScheduleItem.getPreAdzanLabel(context)
    // The pre-audio code serves as both the channel id and the sound file name. A null pre-audio
    // gives an empty channel id.
    val builder = createNotification(context, prayScheduleItem.notificationPreAudio?.code ?: "", label.first, label.second)

    builder.setSound(context.getFilePath(prayScheduleItem.notificationPreAudio?.code ?: ""))
    builder.setSilent(prayScheduleItem.isPreSilent)
    val notificationManager = NotificationManagerCompat.from(context)
    // Send off the Notification
    if (!prayScheduleItem.isPreSilent)
        notificationManager.notify(NOTIFICATION_ID, builder.build())
}

fun showGeneralNotification(
    context: Context,
    remoteMessage: RemoteMessage
) {
    // Calling toString on a nullable value turns a missing title or body into the text "null".
    val title = remoteMessage.notification?.title.toString()
    val body = remoteMessage.notification?.body.toString()
    val builder = when(remoteMessage.notification?.clickAction) {
        "transaction" -> {
            val intent = Intent(context, Class.forName("id.valvovan.app.presentation.payment.PaymentActivity"))
            // getValue throws NoSuchElementException when the push data lacks the key, and so do
            // the other getValue calls below.
            intent.putExtra("transactionIdKey", remoteMessage.data.getValue("order_id"))
            createNotification(context, GENERAL_CHANNEL_ID, title, body, intent)
        }
        "program-detail" -> {
            val intent = Intent(context, Class.forName("id.valvovan.app.presentation.campaign.DetailCampaignActivity"))
            intent.putExtra("program_id", remoteMessage.data.getValue("program_id"))
            intent.putExtra("source", "notification")
            createNotification(context, GENERAL_CHANNEL_ID, title, body, intent)
        }
        "quran-read" -> {
            val quranId = remoteMessage.data.getValue("type")
            // A type of "per-ayat" opens the ayat screen, and any other type opens the page
            // screen. Surah and ayah must parse as integers, or toInt throws
            // NumberFormatException.
            val activityName = if (quranId.equals("per-ayat")) "id.valvovan.app.presentation.quran.ayat.QuranAyatActivity" else "id.valvovan.app.presentation.quran.page.QuranPageActivity"
            val bundle = bundleOf(
                "lastPageKey" to LastPageEntity(
                    surah = remoteMessage.data.getValue("surah").toInt(),
                    ayah = remoteMessage.data.getValue("ayah").toInt()
                ),
                "entryPoint" to "notification",
                "quranIdKey" to quranId
            )
            val intent = Intent(context, Class.forName(activityName))
            intent.putExtras(bundle)
            createNotification(context, GENERAL_CHANNEL_ID, title, body, intent)
        }
        "organization-detail" -> {
            val intent = Intent(context, Class.forName("id.valvovan.app.presentation.campaign.OrganizationDetailActivity"))
            intent.putExtra("organization_id", remoteMessage.data.getValue("organization_id"))
            createNotification(context, GENERAL_CHANNEL_ID, title, body, intent)
        }
        else -> createNotification(context, GENERAL_CHANNEL_ID, title, body)
    }

    val notificationManager = NotificationManagerCompat.from(context)
    notificationManager.notify(NOTIFICATION_ID, builder.build())
}

fun showRingtoneNotification(
    context: Context,
    prayScheduleItem: PrayScheduleItem,
    locationName: String = "",
    isPreNotification: Boolean = false
) {
    // Nothing is posted here. The item, location and pre flag go to AdzanService, and only when
    // isAdzanActive is true.
    val wakeIntent = Intent(context, AdzanService::class.java)
    wakeIntent.putExtra("location", locationName)
    wakeIntent.putExtra("praytime", prayScheduleItem)
    wakeIntent.putExtra("isPreNotification", isPreNotification)

    if (prayScheduleItem.isAdzanActive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service started this way must call startForeground shortly after
            // starting, or the system stops the app.
            context.startForegroundService(wakeIntent)
        } else {
            context.startService(wakeIntent)
        }
    }
}
