/*
 * Shows the result of a single donation payment. Once the view model's transaction detail arrives,
 * it fills the campaign card, picks a status badge and button set from the transaction status,
 * wires the navigation buttons, then swaps the shimmer placeholder for the scrolling content. The
 * order id comes from the received bundle, or from the intent extras when that is empty. onInitUI
 * only sets up the toolbar, and all data-driven work waits on the observed live data.
 */
package id.valvovan.app.presentation.payment.status

import android.os.Bundle
import android.widget.ImageView
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPaymentStatusBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.gotoDonationScreen
import id.valvovan.app.domain.router.goToCampaignDetail
import id.valvovan.app.domain.router.gotoPaymentScreen
import id.valvovan.app.presentation.payment.PaymentViewModel
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.data.remote.response.TransactionDetailResponse
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show

class PaymentStatusActivity : BaseActivity<ActivityPaymentStatusBinding, PaymentViewModel>(
    ActivityPaymentStatusBinding::inflate,
    PaymentViewModel::class
) {

    /**
     * Read once, on first use. It is an empty string when dataReceived is null or lacks
     * "order_id", which sends onInitData to its intent-extras fallback.
     */
    private val transactionId by lazy {
        dataReceived?.getString("order_id", "").orEmpty()
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        logDebug("showGeneralNotification() called with: context = order_id, remoteMessage = $transactionId")
    }

    private fun setupListener(detail: TransactionDetail) = binding.apply {
        btnPaymentDetail.onClick { gotoPaymentScreen(detail.orderId, true) }
        btnDonateMore.onClick { gotoDonationScreen(detail.program) }

        content.cvCampaign.onClick {
            goToCampaignDetail(detail.program.id)
        }

        // This only stops the shimmer animation; setContentView later hides the shimmer view
        // itself.
        shimmer.shimmer.stopShimmer()
    }

    private fun setupToolbar() = binding.toolbar.apply {
        this@PaymentStatusActivity.initToolbar(toolbar)
        setTitle(getString(R.string.label_infaq))
    }

    override fun onInitData() {
        // Each response emitted on this live data redraws the whole screen through
        // onTransactionDataReceived.
        observe(viewModel.transactionDetailLiveData, ::onTransactionDataReceived)

        if (transactionId.isEmpty()) {
            // Fall back to the order id passed directly in the intent extras
            viewModel.getDetailTransaction(intent.extras?.getString("order_id", "") ?: "")
        } else {
            viewModel.getDetailTransaction(transactionId)
        }
    }

    /**
     * Views are filled and listeners attached before setContentView reveals the content, so the
     * layout is never shown unfilled.
     */
    private fun onTransactionDataReceived(data: TransactionDetailResponse) {
        setupCampaignView(data.data)
        setupPaymentStatusView(data.data)
        setupListener(data.data)
        setContentView()
    }

    private fun setupPaymentStatusView(transaction: TransactionDetail) {
        // A "pending" transaction whose expiredAt is earlier than the current epoch milliseconds
        // is shown as canceled. Any other unrecognised status leaves the badge and buttons as the
        // layout defines them.
        when (transaction.status) {
            "settlement" -> setupSuccessView()
            "pending" -> if (transaction.expiredAt < System.currentTimeMillis()) setupCancelView()
            else setupPendingView()
            "expire", "deny" -> setupCancelView()
            else -> {}
        }
    }

    private fun setupCampaignView(data: TransactionDetail) = binding.content.apply {
        data.program.apply {
            ivCampaign.loadAndScale(image.toString(), ImageView.ScaleType.CENTER_CROP)
            tvCampaignTitle.text = name
            campaignType.setPaymentStatusView(data)
        }
    }

    /**
     * Pending is the only state that shows the payment detail button. The cancel and success views
     * hide it and show donate more instead.
     */
    private fun setupPendingView() {
        setStatusView(R.drawable.bg_round_yellow, R.string.title_pending)
        binding.content.paymentStatusHeader.setupPendingView()
        binding.btnPaymentDetail.show()
        binding.btnDonateMore.gone()
    }

    private fun setupCancelView() {
        setStatusView(R.drawable.bg_round_grey, R.string.title_canceled)
        binding.content.paymentStatusHeader.setupCancelView()
        binding.btnPaymentDetail.gone()
        binding.btnDonateMore.show()
    }

    private fun setupSuccessView() {
        setStatusView(R.drawable.bg_round_teal, R.string.title_success)
        binding.content.paymentStatusHeader.setupSuccessView()
        binding.btnPaymentDetail.gone()
        binding.btnDonateMore.show()
    }

    /**
     * colorId is a drawable resource used as the badge background, not a color value.
     */
    private fun setStatusView(colorId: Int, textId: Int) = binding.content.tvPaymentStatus.apply {
        text = context.getString(textId)
        background = context.getDrawableCompat(colorId)
    }

    private fun setContentView() {
        binding.shimmer.shimmer.gone()
        binding.contentScroll.show()
    }
}
