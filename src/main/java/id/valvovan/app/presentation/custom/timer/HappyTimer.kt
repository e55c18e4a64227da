/*
 * Runs one Runnable that counts completed seconds and posts itself again every 1000 ms until none
 * remain. At each tick it reports the completed and remaining seconds to one listener. The file's
 * two Int extensions split a second count into hours, minutes and seconds.
 */
package id.valvovan.app.presentation.custom.timer

import android.os.Handler
import android.os.Looper

/**
 * Counts down whole seconds on the main looper, so listeners may touch views directly.
 */
class HappyTimer(private val totalTimeInSeconds: Int) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This value survives stop, and only start resets it to zero.
     */
    private var completedSeconds = 0
    private var listener: OnTickListener? = null

    interface OnTickListener {
        fun onTick(completedSeconds: Int, remainingSeconds: Int)
        fun onTimeUp()
    }

    private val tick = object : Runnable {
        override fun run() {
            completedSeconds++
            val remainingSeconds = totalTimeInSeconds - completedSeconds
            listener?.onTick(completedSeconds, remainingSeconds)
            // For a total of 3, the ticks report (1, 2), (2, 1) and (3, 0), and then onTimeUp
            // fires with no further post. A total of 0 or less still waits one second, ticks once
            // with a remaining value of zero or below, and then ends.
            if (remainingSeconds <= 0) listener?.onTimeUp() else handler.postDelayed(this, 1000)
        }
    }

    fun setOnTickListener(listener: OnTickListener) {
        this.listener = listener
    }

    fun start() {
        // Removing any pending tick first stops a repeated start from running two chains, which
        // would count twice per second.
        stop()
        completedSeconds = 0
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}

/**
 * Seconds as "HH:mm:ss"; hours are not wrapped at 24.
 */
fun Int.getHourMinutesSecondsFormat(): String = toHappyTimerModel().run {
    "%02d:%02d:%02d".format(hour, minutes, seconds)
}

/**
 * Zero or negative input gives the model's default values. For 3725 seconds: 3725 / 3600 = 1 hour,
 * 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds.
 */
fun Int.toHappyTimerModel(): HappyTimerModel =
    if (this <= 0) HappyTimerModel() else HappyTimerModel(this / 3600, this % 3600 / 60, this % 60)
