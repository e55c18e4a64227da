/*
 * Reports the player's position to a listener once per second on a Handler bound to the
 * constructing thread's Looper. Reporting starts at construction and repeats until purgeHandler
 * removes the task.
 */
package id.valvovan.app.presentation.player.service

import android.os.Handler

import com.google.android.exoplayer2.Player

class ProgressTracker(
    private val player: Player,
    private val positionListener: PositionListener
) : Runnable {

    private var handler: Handler? = Handler()

    init {
        handler?.post(this)
    }

    override fun run() {
        val progress = player.currentPosition
        positionListener.progress(progress)
        handler?.postDelayed(this, 1000)
    }

    fun purgeHandler() {
        handler?.removeCallbacks(this)
        handler = null
    }

    interface PositionListener {
        fun progress(position: Long)
    }
}
