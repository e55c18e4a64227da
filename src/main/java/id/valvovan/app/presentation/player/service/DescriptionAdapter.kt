/*
 * Supplies the player notification's title, text, tap action and artwork, all read from the
 * current item's MediaMetadata. PlayerService hands an instance to PlayerNotificationManager,
 * which calls these methods when it builds the notification. The artwork is loaded later and
 * delivered through the BitmapCallback.
 */
package id.valvovan.app.presentation.player.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.annotation.Nullable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class DescriptionAdapter(private val context: Context) : PlayerNotificationManager.MediaDescriptionAdapter {

    override fun getCurrentContentTitle(player: Player): String {
        // A null title becomes an empty string, so the notification never shows the text "null".
        return if (player.mediaMetadata.title == null) "" else player.mediaMetadata.title.toString()
    }

    @Nullable
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        //set your activity to open when user tap the notification
        val openActivity = Intent(context, Class.forName("id.valvovan.app.presentation.player.SurahMurottalActivity"))
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call.
        // FLAG_IMMUTABLE is required on Android 12 and above.
        return PendingIntent.getActivity(
            context,
            0,
            openActivity,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @Nullable
    override fun getCurrentContentText(player: Player): String? {
        // Shows the qori name that PlayerService stores as the artist. A null artist becomes an
        // empty string.
        return if (player.mediaMetadata.artist == null) "" else player.mediaMetadata.artist.toString()
    }

    @Nullable
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // Glide loads artworkUri asynchronously, so this method returns null at once. The bitmap
        // reaches the notification later through callback.onBitmap.
        Glide.with(context).asBitmap().load(player.mediaMetadata.artworkUri).into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                callback.onBitmap(resource)
            }

            override fun onLoadCleared(@Nullable placeholder: Drawable?) {}
        })
        return null
    }
}
