/*
 * Renders one compound view that shows a fundraising program, a list item or a payment in the same
 * four info tiles, a progress bar and an action button. The constructor inflates the binding and
 * applies default icons and titles. It then reads a shimmer flag from the ShimmerView styleable.
 * After that, one of three public setup methods fills the tiles for its screen. setupProgramData
 * and setupCampaignItemView share updateProgress. Each setup method gives the tiles new icons,
 * titles and values, and the last call decides what is on screen.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutCampaignTypeBinding
import id.valvovan.data.model.Program
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.external.extensions.divideToPercent
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.localeId
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.toCurrency
import id.valvovan.external.extensions.toTimeLeft
import org.joda.time.DateTime

class CampaignTypeView : ConstraintLayout {
    /**
     * Holds the last flag passed to setShimmer. It starts false, which is also the default for
     * getBoolean when the attribute is absent.
     */
    private var isShimmer = false
    private var binding: LayoutCampaignTypeBinding

    /**
     * This is the only constructor, so the view needs an AttributeSet. setupBaseUI runs before the
     * shimmer attribute is read. With shimmer on, setupShimmer then hides the button that
     * setupBaseUI just showed. With shimmer off, setupBaseUI runs a second time.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutCampaignTypeBinding.inflate(inflater, this, true)
        setupBaseUI()
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShimmerView, 0, 0).apply {
            try {
                // Index 0 is the first attribute of the ShimmerView styleable. recycle sits in
                // finally so the TypedArray is released even if setShimmer throws.
                setShimmer(getBoolean(0, isShimmer))
            } finally {
                recycle()
            }
        }
    }

    private fun setShimmer(value: Boolean) {
        isShimmer = value
        setupShimmer(isShimmer)
        invalidate()
    }

    /**
     * The button is hidden in both states. Turning shimmer off calls setupBaseUI, which shows the
     * button again and resets the icons, the titles and the infaq count to "0".
     */
    private fun setupShimmer(shimmerVisible: Boolean) {
        binding.apply {
            viewCollected.setupShimmer(shimmerVisible)
            viewTarget.setupShimmer(shimmerVisible)
            viewTimeLimit.setupShimmer(shimmerVisible)
            viewTotalInfaq.setupShimmer(shimmerVisible)
            btnAction.gone()
            if(!shimmerVisible) setupBaseUI()
        }
    }

    /**
     * Gives every tile its default icon and title. Only viewTotalInfaq gets a value here, a zero
     * infaq count; the other tiles keep whatever value they already had.
     */
    private fun setupBaseUI(){
        binding.apply {
            btnAction.show()
            viewCollected.apply {
                setIcon(R.drawable.ic_outline_how_to_vote_24)
                setTitle(context.getString(R.string.label_collected))
            }
            viewTotalInfaq.apply {
                setIcon(R.drawable.ic_outline_group_24)
                setTitle(context.getString(R.string.label_jumlah_infaq))
                setValue("0", context.getString(R.string.label_infaq))
            }
            viewTimeLimit.apply {
                setIcon(R.drawable.ic_outline_access_time_24)
                setTitle(context.getString(R.string.label_time_limit))
            }
            viewTarget.apply {
                setIcon(R.drawable.ic_outline_archive_24)
                setTitle(context.getString(R.string.label_target))
            }
        }
    }

    /**
     * The time-limit tile is written twice when the program is inactive. It first gets the time
     * left, or "∞" when expiredAt is null, and then the program-end label, so the later call wins.
     */
    fun setupProgramData(program: Program) {
        logDebug("setupProgramData() onProgramReceived called with: program = $program")
        updateProgress(program)
        binding.apply {
            viewTotalInfaq.setValue(program.transaction)
            viewTimeLimit.setValue(program.expiredAt?.toTimeLeft(context) ?: "∞")
            viewTarget.setValue(program.target, currency = "Rp ")
            viewCollected.setValue(program.collected, valueColor = R.color.teal_300, currency = "Rp ")
            if (!program.isActive) viewTimeLimit.setValue(context.getString(R.string.label_program_end))
        }
    }

    /**
     * In this compact layout the collected tile, the target tile and the button are hidden. The
     * two remaining tiles get new titles: viewTotalInfaq shows the collected amount and
     * viewTimeLimit shows the transaction count.
     */
    fun setupCampaignItemView(program: Program) {
        binding.apply {
            btnAction.gone()
            viewCollected.gone()
            viewTarget.gone()

            viewTotalInfaq.apply {
                setIcon(R.drawable.ic_outline_how_to_vote_24)
                setTitle(context.getString(R.string.label_collected))
                setValue(program.collected, valueColor = R.color.teal_300, currency = "Rp ")
            }

            viewTimeLimit.apply {
                setIcon(R.drawable.ic_outline_group_24)
                setTitle(context.getString(R.string.label_jumlah_infaq))
                setValue(program.transaction, context.getString(R.string.label_infaq))
            }

            updateProgress(program)
        }
    }

    /**
     * divideToPercent of collected over target may give null. In that case the bar is hidden and
     * set to 0; otherwise it is shown with the value passed through toInt.
     */
    private fun updateProgress(program: Program) {
        val progress = program.collected.divideToPercent(program.target)
        binding.lpiTarget.apply {
            showIf(progress != null)
            setProgress(progress?.toInt() ?: 0)
        }
    }

    /**
     * Exposes the inner button itself, so callers can change it beyond what setupButton sets.
     */
    val button: MaterialButton
        get() = binding.btnAction

    /**
     * The handler is attached before styling. When isEnable is false the button is disabled, so
     * Android delivers no taps to it, and it shows the ended-program text and style.
     */
    fun setupButton(isEnable: Boolean = true, onClick: () -> Unit) {
        binding.btnAction.apply {
            onClick { onClick() }
            setupInfaqButton(isEnable)
        }
    }

    /**
     * Reuses the four tiles for a transaction: date, total amount, payment type name and order id.
     * The button and progress bar are hidden, and the tile names no longer match what they show.
     */
    fun setPaymentStatusView(data: TransactionDetail) {
        binding.apply {
            btnAction.gone()
            lpiTarget.gone()
            viewTotalInfaq.apply {
                setIcon(R.drawable.ic_outline_calendar_month)
                setTitle(context.getString(R.string.label_date))
                // createdAt is wrapped in a Joda DateTime and formatted as day, full month name
                // and year in localeId.
                setValue(
                    DateTime(data.createdAt).toString("dd MMMM yyyy", localeId),
                    ""
                )
            }
            viewTimeLimit.apply {
                setIcon(R.drawable.ic_outline_how_to_vote_24)
                setTitle(context.getString(R.string.label_total))
                setValue(data.amount.toString().toCurrency())
            }
            viewCollected.apply {
                setIcon(R.drawable.ic_outline_payment)
                setTitle(context.getString(R.string.title_payment))
                setValue(data.type.name, "")
            }
            viewTarget.apply {
                setIcon(R.drawable.ic_outline_info)
                setTitle(context.getString(R.string.label_infaq_id))
                setValue(data.orderId, "")
            }
        }
    }
}
