/*
 * A card that lists payment methods in a RecyclerView and switches between a shimmer placeholder
 * and the real content. Init reads the shimmer flag from styled attributes. It then builds the
 * adapter, whose click callback forwards to the current listener, and attaches that adapter.
 * Callers set a title, a listener and the selected amount, and setData fills the adapter and hides
 * the progress indicator.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutPaymentMethodOptionBinding
import id.valvovan.app.presentation.payment.method.PaymentMethodAdapter
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class PaymentMethodOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private var isShimmer: Boolean = false
    /**
     * The default listener does nothing. The adapter callback reads this field at click time, so a
     * listener set after construction still receives clicks.
     */
    private var listener: (PaymentMethod) -> Unit = { _ -> }

    /**
     * Passing true as the last argument attaches the inflated layout directly as a child of this
     * FrameLayout.
     */
    private val binding: LayoutPaymentMethodOptionBinding =
        LayoutPaymentMethodOptionBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    private val paymentMethodAdapter: PaymentMethodAdapter

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ShimmerView, 0, 0
        ).apply {
            try {
                // If the attribute is absent, the flag stays false and the content is shown.
                setShimmer(getBoolean(0, isShimmer))

            } finally {
                recycle()
            }
        }

        paymentMethodAdapter = PaymentMethodAdapter {
            listener(it)
        }

        setupRecyclerView()
    }

    private fun setShimmer(value: Boolean) {
        isShimmer = value
        setupShimmer(isShimmer)
        invalidate()
    }

    /**
     * Shimmer and content always get opposite visibility, so only one of them is visible at a
     * time.
     */
    fun setupShimmer(isShimmer: Boolean) {
        binding.shimmer.showIf(isShimmer)
        binding.cvContent.showIf(!isShimmer)
    }

    fun setListener(listener: (PaymentMethod) -> Unit) {
        this.listener = listener
    }

    fun setTitle(title: String = "", subTitle: String = "") {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subTitle
    }

    fun setSelectedNominal(nominal: Double) {
        paymentMethodAdapter.selectedNominal(nominal)
    }

    fun setupRecyclerView() {
        binding.root.context.setupRecyclerViewList(
            binding.rvPaymentMethod
        )
        binding.rvPaymentMethod.adapter = paymentMethodAdapter
    }

    fun setData(data: List<PaymentMethod>) {
        // The progress indicator is hidden only after the list has been handed to the adapter.
        paymentMethodAdapter.addAll(data)
        binding.progressCircular.gone()
    }
}
