/*
 * Builds a MediaPlayer from a path string parsed as a Uri, and tears one down with stop, reset and
 * release, printing any failure.
 */
package id.valvovan.external.extensions

import android.content.Context
import android.media.MediaPlayer
import androidx.core.net.toUri

fun Context.createAudio(audioPathFile: String): MediaPlayer {
    return MediaPlayer.create(this, audioPathFile.toUri())
}

fun MediaPlayer.clear() {
    try {
        stop()
        reset()
        release()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
