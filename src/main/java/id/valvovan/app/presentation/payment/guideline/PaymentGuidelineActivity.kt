/*
 * Shows the guide for one payment method: its image, its name, an account number the user can
 * copy, and a list of instructions. All of these come from the extras in dataReceived rather than
 * from the view model. onInitUI wires the screen through binding-receiver extensions in a fixed
 * order: toolbar, then payment details, then the instruction list.
 */
package id.valvovan.app.presentation.payment.guideline

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPaymentGuidelineBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.presentation.payment.PaymentViewModel
import id.valvovan.data.remote.response.Action
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.external.extensions.copyText
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showToast

class PaymentGuidelineActivity :
    BaseActivity<ActivityPaymentGuidelineBinding, PaymentViewModel>(
        ActivityPaymentGuidelineBinding::inflate,
        PaymentViewModel::class,
    ) {

    private val adapter by lazy { PaymentGuidelineAdapter() }

    /**
     * Read lazily under a fixed key on first access; it is null when no extras arrived or the key
     * is absent.
     */
    private val paymentMethod by lazy {
        dataReceived?.getParcelable<PaymentMethod>("paymentMethodKey")
    }
    private val action by lazy {
        dataReceived?.getParcelable<Action>("actionKey")
    }

    /**
     * Nothing is fetched for this screen; everything shown is taken from the extras.
     */
    override fun onInitData() {}
    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            setupToolbar()
            setupPaymentView()
            setupRecyclerView()
        }
    }

    private fun ActivityPaymentGuidelineBinding.setupPaymentView() {
        logDebug("setupPaymentView() returned: $paymentMethod")
        ivPaymentMethod.loadImage(paymentMethod?.image.toString())
        tvPaymentMethod.text = paymentMethod?.name
        // The account number comes from the action's value, not from the payment method.
        tvAccountNumber.text = action?.value
        tvCopy.onClick {
            // The same action value is copied to the clipboard under the label VA, and a toast
            // confirms the copy.
            copyText("VA", action?.value.toString())
            showToast(getString(R.string.message_va_copy_success))
        }
    }

    private fun ActivityPaymentGuidelineBinding.setupRecyclerView() {
        setupRecyclerViewList(rvInstruction)
        rvInstruction.adapter = adapter
        // The elvis fallback gives an empty list when the payment method or its instructions are
        // missing.
        adapter.addAll(paymentMethod?.instruction ?: emptyList())
    }

    private fun ActivityPaymentGuidelineBinding.setupToolbar() {
        toolbar.apply {
            // The qualified this is needed because inside apply, this refers to the included
            // toolbar binding, whose inner toolbar view is passed to the activity.
            this@PaymentGuidelineActivity.initToolbar(this.toolbar)
            setTitle(getString(R.string.title_payment_guideline))
        }
    }
}
