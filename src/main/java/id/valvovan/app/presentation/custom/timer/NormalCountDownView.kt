/*
 * Shows a countdown as separate hour, minute and second text views. initTimer creates a HappyTimer
 * whose tick listener rewrites those views and then passes each event on to an optional outer
 * listener. The calls must come in order: initTimer first, then startTimer. Before initTimer,
 * start and stop do nothing.
 */
package id.valvovan.app.presentation.custom.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import id.valvovan.app.databinding.LayoutNormalCountdownTimerBinding
import id.valvovan.external.extensions.showIf

/**
 * Hours, minutes and seconds left, each with its label, driven by a HappyTimer.
 */
class NormalCountDownView constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * The layout is inflated straight into this LinearLayout.
     */
    private val binding: LayoutNormalCountdownTimerBinding = LayoutNormalCountdownTimerBinding.inflate(
            LayoutInflater.from(context),
            this
    )
    private var timer: HappyTimer? = null
    private var tickListener: HappyTimer.OnTickListener? = null

    fun initTimer(totalTimeInSeconds: Int) {
        // The old timer must stop before it is replaced. Otherwise its pending ticks would keep
        // running and writing stale times into the same text views.
        stopTimer()
        // The full time shows right away, since the first tick only comes after one second.
        setTime(totalTimeInSeconds)
        timer = HappyTimer(totalTimeInSeconds).apply {
            setOnTickListener(object : HappyTimer.OnTickListener {
                override fun onTick(completedSeconds: Int, remainingSeconds: Int) {
                    setTime(remainingSeconds)
                    // tickListener is read at every tick, so setOnTickListener works whether it is
                    // called before or after initTimer.
                    tickListener?.onTick(completedSeconds, remainingSeconds)
                }

                override fun onTimeUp() {
                    tickListener?.onTimeUp()
                }
            })
        }
    }

    fun setOnTickListener(listener: HappyTimer.OnTickListener) {
        tickListener = listener
    }

    fun startTimer() {
        // Each start resets the count to zero, so calling it again restarts from the full time
        // given to initTimer.
        timer?.start()
    }

    fun stopTimer() {
        timer?.stop()
    }

    fun setShowHour(show: Boolean) {
        binding.tvHour.showIf(show)
        binding.tvHourLabel.showIf(show)
    }

    fun setShowMinutes(show: Boolean) {
        binding.tvMinutes.showIf(show)
        binding.tvMinutesLabel.showIf(show)
    }

    /**
     * The numbers are not zero-padded. For example, 65 remaining seconds shows as 0, 1 and 5.
     */
    private fun setTime(remainingSeconds: Int) {
        val time = remainingSeconds.toHappyTimerModel()
        binding.tvHour.text = time.hour.toString()
        binding.tvMinutes.text = time.minutes.toString()
        binding.tvSeconds.text = time.seconds.toString()
    }
}
