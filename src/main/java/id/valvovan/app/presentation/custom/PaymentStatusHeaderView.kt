/*
 * Shows a payment result card with an icon, a title and a description, and starts it in a
 * placeholder state. The init block inflates the card layout into this FrameLayout and reads a
 * boolean styled attribute. When that attribute is true, which is the default, the icon and both
 * text views get a rounded placeholder drawable. Callers then call one of the three public setup
 * methods to fill the card for success, cancel or pending.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutCardPaymentStatusBinding
import id.valvovan.external.extensions.getDrawableCompat

class PaymentStatusHeaderView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Assigned at the start of init, and every method reads it, so nothing that touches the views
     * may run before inflation.
     */
    private lateinit var binding: LayoutCardPaymentStatusBinding
    /**
     * Defaults to true, and init also uses it as the fallback when the layout gives no value, so
     * the card starts as a placeholder unless the XML turns this off.
     */
    private var isShimmer = true

    /**
     * Only a true value changes the views; false keeps the flag but leaves the views as inflated.
     */
    private fun setShimmer(value: Boolean) {
        isShimmer = value
        if (isShimmer) setupShimmer()
        invalidate()
    }

    /**
     * Each setup method writes the same three views, so whichever one is called last decides what
     * the card shows.
     */
    fun setupSuccessView() {
        binding.ivPaymentStatus
            .setImageDrawable(context.getDrawableCompat(R.drawable.ic_outline_handshake))
        binding.tvTitle.text = context.getString(R.string.title_payment_status_success)
        binding.tvDescription.text = context.getString(R.string.msg_payment_status_success)
    }

    fun setupCancelView() {
        binding.ivPaymentStatus
            .setImageDrawable(context.getDrawableCompat(R.drawable.ic_outline_more_time_cancel))
        binding.tvTitle.text = context.getString(R.string.title_payment_status_cancel)
        binding.tvDescription.text = context.getString(R.string.msg_payment_status_cancel)
    }

    fun setupPendingView() {
        binding.ivPaymentStatus
            .setImageDrawable(context.getDrawableCompat(R.drawable.ic_outline_credit_score))
        binding.tvTitle.text = context.getString(R.string.title_payment_status_pending)
        binding.tvDescription.text = context.getString(R.string.msg_payment_status_pending)
    }

    private fun setupShimmer() {
        binding.ivPaymentStatus.setImageDrawable(
            context.getDrawableCompat(R.drawable.bg_round_placeholder)
        )
        binding.tvTitle.background =
            context.getDrawableCompat(R.drawable.bg_round_placeholder)
        binding.tvDescription.background =
            context.getDrawableCompat(R.drawable.bg_round_placeholder)
    }

    /**
     * Inflation must come first because setShimmer reaches into the binding, and recycle sits in
     * finally so the typed array is released even if reading it throws.
     */
    init {
        binding = LayoutCardPaymentStatusBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

        // Index 0 below is the first attribute of the ShimmerView styleable.
        val styledAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.ShimmerView, 0, 0)

        try {
            setShimmer(styledAttrs.getBoolean(0, isShimmer))
        } finally {
            styledAttrs.recycle()
        }
    }
}
