/*
 * Renders the home-screen highlight card: the next prayer's name and time, a live countdown to it,
 * the Islamic date, and qibla and adzan shortcuts. The caller drives the state. setNextPray stores
 * the entity, switches to the prayer-time view and starts a countdown. When the countdown ends,
 * the view swaps it for a text label and reports the prayer name through timeUpListener.
 * setupNoLocationView, showNoInternetView and showPrayTimeView each pick one of three screen
 * states, and setRemainingTime and setupTimer switch a single slot between a static label and the
 * countdown.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutHighlightV2Binding
import id.valvovan.app.presentation.custom.timer.HappyTimer
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.invisible
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.toIslamicDate
import id.valvovan.external.extensions.toTitleCase
import org.joda.time.DateTime

class HighlightView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: LayoutHighlightV2Binding = LayoutHighlightV2Binding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
    )
    private var listener: HighlightListener? = null
    /**
     * Set by setNextPray before any timer starts, so onTimeUp can read it; reading it before the
     * first setNextPray throws, as with any lateinit property.
     */
    internal lateinit var prayTimeEntity: PrayTimeEntity

    /**
     * Receives the stored entity's name each time a countdown reaches zero.
     */
    var timeUpListener: ((String) -> Unit)? = null

    init {
        setupDateSection()
    }

    interface HighlightListener {
        fun onQiblaClicked()
        fun onAdzanClicked()
    }

    private fun setupTimer(totalTimeInSeconds: Int, name: String) {
        // Hides the static label so that only the countdown occupies the shared slot until
        // setRemainingTime swaps them back.
        binding.tvPray.gone()
        binding.tvPrayCountdown.show()

        binding.tvPrayCountdown.run {
            initTimer(totalTimeInSeconds)
            setOnTickListener(object : HappyTimer.OnTickListener {
                override fun onTick(completedSeconds: Int, remainingSeconds: Int) {
                    // Hours show only above 3600 seconds and minutes only above 60, so 3700
                    // remaining shows hours, while exactly 3600 shows minutes and seconds only.
                    binding.tvPrayCountdown.setShowHour(remainingSeconds > 3600)
                    binding.tvPrayCountdown.setShowMinutes(remainingSeconds > 60)
                }

                override fun onTimeUp() {
                    // Case-insensitive match: "Imsak" or "TERBIT" gets the label_saatnya template
                    // filled with the title-cased name, and every other prayer gets the generic
                    // label_pray_times text.
                    val label = if (name.lowercase() == "imsak" || name.lowercase() == "terbit") {
                        context.getString(R.string.label_saatnya).format(name.toTitleCase())
                    } else {
                        context.getString(R.string.label_pray_times)
                    }
                    this@HighlightView.setRemainingTime(label)
                    // Reports the name from the stored entity rather than the name argument passed
                    // to setupTimer.
                    timeUpListener?.invoke(prayTimeEntity.name)
                }
            })
            startTimer()
        }
    }

    fun stopTimer() {
        binding.tvPrayCountdown.stopTimer()
    }

    fun setListener(listener: HighlightListener) {
        this.listener = listener
        binding.ivQibla.onClick { listener.onQiblaClicked() }
        binding.ivAdzan.onClick { listener.onAdzanClicked() }
    }

    fun setAdzanNotification(isActive: Boolean) {
        binding.ivAdzan.setImageDrawable(
                context.getDrawableCompat(
                        if (isActive) R.drawable.ic_beranda_adzan_hidup else R.drawable.ic_beranda_adzan_mati
                )
        )
    }

    fun setupNoLocationView(listener: () -> Unit) {
        binding.run {
            groupNoLocation.show()
            // Invisible rather than gone keeps the prayer group's space in the layout while it is
            // hidden.
            groupPrayTime.invisible()
            tvNoInternetMessage.gone()
            tvActionLocation.onClick {
                listener.invoke()
            }
        }
    }

    fun showNoInternetView() {
        binding.run {
            groupNoLocation.gone()
            groupPrayTime.invisible()
            tvNoInternetMessage.show()
        }
    }

    fun showPrayTimeView() {
        binding.run {
            groupNoLocation.gone()
            groupPrayTime.show()
            tvNoInternetMessage.gone()
        }
    }

    fun setRemainingTime(remaining: String) {
        binding.tvPray.text = remaining
        binding.tvPray.show()
        binding.tvPrayCountdown.gone()
    }

    fun setLoadingNextPray() {
        binding.tvPrayTime.text = "..."
    }

    fun setLoadingPrayTime() {
        setRemainingTime(context.getString(R.string.action_counting))
        setLoadingNextPray()
    }

    /**
     * Called once from init with both arguments zero; callers can call it again with a day
     * adjustment and calculation choice to refresh the Islamic date.
     */
    fun setupDateSection(adjustmentValue: Int = 0, calculation: Int = 0) {
        binding.tvPrayDetail.text = DateTime().toIslamicDate(adjustmentValue, calculation)
    }

    fun setNextPray(prayTimeEntity: PrayTimeEntity) {
        this.prayTimeEntity = prayTimeEntity
        showPrayTimeView()

        binding.tvPrayTime.text = context.getString(R.string.label_pray_time)
                .format(prayTimeEntity.name.toTitleCase(), prayTimeEntity.datetime.toString("HH:mm"))

        // Seconds until the prayer: a datetime 90,500 ms after now gives 90500 / 1000 = 90 after
        // integer division.
        setupTimer(
                ((prayTimeEntity.datetime.toDateTime().millis - System.currentTimeMillis()) / 1000).toInt(),
                prayTimeEntity.name
        )
    }
}
