/*
 * Shows the payment screen for one transaction and reloads its detail from the view model on each
 * resume, on pull-to-refresh, on a status-button tap and when the countdown runs out. Each loaded
 * detail fills in the order info and the payment method. It then picks one of three action layouts
 * by action type: virtual account number, redirect link or QR image. After that it starts a
 * countdown to the expiry time. The loading flag swaps the shimmer for the content. A settled,
 * expired or denied status opens the status screen.
 */
package id.valvovan.app.presentation.payment

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment

import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPaymentBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.gotoPaymentGuidelineScreen
import id.valvovan.app.domain.router.gotoPaymentStatusScreen
import id.valvovan.app.presentation.custom.timer.HappyTimer
import id.valvovan.app.presentation.custom.timer.getHourMinutesSecondsFormat
import id.valvovan.data.remote.response.Action
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.data.remote.response.TransactionDetailResponse
import id.valvovan.external.extensions.copyText
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.localeId
import id.valvovan.external.extensions.millisToSecond
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.openUrl
import id.valvovan.external.extensions.openWebPage
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.extensions.toCurrency

import org.joda.time.DateTime

class PaymentActivity :
    BaseActivity<ActivityPaymentBinding, PaymentViewModel>(
        ActivityPaymentBinding::inflate,
        PaymentViewModel::class,
    ) {

    /**
     * Read once, on first use, from dataReceived under "transactionIdKey"; it is null when the key
     * is absent.
     */
    private val transactionId: String? by lazy {
        dataReceived?.getString("transactionIdKey")
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupSwipeToRefresh()
    }

    private fun setupToolbar() {
        binding.apply {
            this@PaymentActivity.initToolbar(toolbar.toolbar)
            toolbar.setTitle(getString(R.string.title_payment))
        }
    }

    private fun setupSwipeToRefresh() {
        binding.swipeToRefresh.setOnRefreshListener {
            getInitData()
        }
    }

    override fun onInitData() {
        viewModel.apply {
            // Observers are registered here. The fetch itself is triggered from onResume, so each
            // return to the screen pushes a fresh detail through onTransactionDetailReceived.
            this@PaymentActivity.observe(transactionDetailLiveData, ::onTransactionDetailReceived)
            this@PaymentActivity.observe(isLoading, ::onLoading)
        }
    }

    override fun onResume() {
        super.onResume()
        getInitData()
    }

    private fun onLoading(isLoading: Boolean) {
        binding.apply {
            // While loading, the refresh spinner runs and the shimmer replaces both the content
            // and the bottom sheet; false reverses all four.
            swipeToRefresh.isRefreshing = isLoading
            shimmer.showIf(isLoading)
            content.showIf(!isLoading)
            containerBottomSheet.showIf(!isLoading)
        }
    }

    /**
     * Runs for every emitted detail, so views and click handlers are set again on each reload. The
     * status check runs last, after the views are filled in.
     */
    private fun onTransactionDetailReceived(data: TransactionDetailResponse) {
        setupInfaqView(data.data)
        setupPaymentMethod(data.data.type)
        setupAction(data.action, data.data.expiredAt, data.data.orderId)
        setupStatus(data)
        binding.viewPaymentGuideline.onClick { openPaymentGuideline(data.data.type, data.action) }
        // Builds a wa.me chat link from the organization's phone number.
        binding.viewPaymentHelp.onClick { openWebPage("http://wa.me/${data.data.organization.phone}") }
        binding.tvHelpNumber.text = data.data.organization.phone
    }

    // A finished transaction (paid, expired or denied) moves on to the status screen
    private fun setupStatus(data: TransactionDetailResponse) {
        // Statuses are matched as exact lowercase strings; any other value leaves the user on this
        // screen.
        when (data.data.status) {
            "settlement", "expire", "deny" -> {
                gotoPaymentStatusScreen(data.data, true)
            }

            else -> {}
        }
    }

    private fun openPaymentGuideline(data: PaymentMethod, action: Action) {
        gotoPaymentGuidelineScreen(data, action)
    }

    private fun setupInfaqView(data: TransactionDetail) {
        binding.apply {
            formIdInfaq.setStaticInfo(
                getString(R.string.label_id_infaq),
                data.orderId,
            )

            formTotalInfaq.setStaticInfo(
                getString(R.string.label_jumlah_infaq),
                data.amount.toString().toCurrency(),
            )
        }
    }

    private fun setupPaymentMethod(paymentMethod: PaymentMethod) {
        binding.apply {
            tvPaymentMethod.text = paymentMethod.name
            ivPaymentMethod.loadImage(paymentMethod.image)
            // The guideline row appears only when instructions exist. setupAction runs after this
            // and hides the row again for redirect payments.
            viewPaymentGuideline.showIf(paymentMethod.instruction.isNotEmpty())
        }
    }

    private fun setupAction(action: Action, expiredAt: Long, orderId: String) {
        // An unknown action type leaves the action views untouched, but the expiry time and
        // countdown are still set up.
        when (action.type) {
            "va" -> setupVAPayment(action)
            "redirect" -> setupEWalletPayment(action)
            "qris" -> setupQRPayment(action, orderId)
            else -> {}
        }

        setupExpiredTimeView(expiredAt)
    }

    private fun setupExpiredTimeView(expiredTimeInMillis: Long) {
        binding.apply {
            // Joda treats expiredAt as epoch milliseconds. The remaining time is measured against
            // the device clock.
            val dateTime = DateTime(expiredTimeInMillis)
            val timeoutToSecond =
                (expiredTimeInMillis - System.currentTimeMillis()).millisToSecond().toInt()

            // Formats as full weekday, day, short month, year and 24-hour time, using localeId.
            tvPaymentLimitTime.text =
                dateTime.toString("EEEE, d MMM yyyy - HH:mm", localeId)

            // An expiry that has already passed gives zero or less, so no timer starts and only
            // the date is shown.
            if (timeoutToSecond > 0) {
                tvPaymentLimitCountdown.apply {
                    initTimer(timeoutToSecond)
                    setOnTickListener(object : HappyTimer.OnTickListener {
                        override fun onTick(completedSeconds: Int, remainingSeconds: Int) {
                            tvCountdown.text = remainingSeconds.getHourMinutesSecondsFormat()
                        }

                        // Reload so the expired status is picked up
                        override fun onTimeUp() {
                            // Fetching again when time is up lets the server's expired status
                            // reach setupStatus.
                            getInitData()
                        }

                    })
                    startTimer()
                }
            }
        }
    }

    private fun getInitData() {
        viewModel.getDetailTransaction(transactionId.toString())
    }

    private fun setupVAPayment(action: Action) {
        binding.apply {
            val actionValue = action.value

            // The VA layout hides the QR section and shows the account number with a copy action.
            clQris.gone()

            formVa.apply {
                setStaticInfo(getString(R.string.label_va_number), actionValue)
                addEndText(getString(R.string.action_copy)) {
                    // Copies the number to the clipboard under the label "VA", then confirms with
                    // a toast.
                    copyText(
                        "VA",
                        actionValue
                    )
                    showToast(getString(R.string.message_va_copy_success))
                }
            }

            btnContinuePayment.gone()
            btnStatusPayment.apply {
                show()
                // Checking status means fetching the detail again; a finished status then
                // navigates away through setupStatus.
                onClick { getInitData() }
            }
        }
    }

    private fun setupEWalletPayment(action: Action) {
        binding.apply {
            viewPaymentGuideline.gone()
            btnContinuePayment.show()
            btnStatusPayment.gone()
            clQris.gone()
            formVa.gone()
            btnContinuePayment.onClick {
                openUrl(action.value)
            }
        }
    }

    private fun setupQRPayment(action: Action, orderId: String) {
        binding.apply {
            formVa.gone()
            clQris.show()
            // For QR payments, action.value is an image URL. It is shown here and is also the
            // source for the download.
            ivQris.loadImage(action.value)
            btnContinuePayment.gone()

            btnDownload.onClick { download(action.value, orderId) }
            btnStatusPayment.apply {
                show()
                onClick { getInitData() }
            }
        }
    }

    private fun download(data: String, orderId: String) {
        val request = DownloadManager.Request(Uri.parse(data))
        // Saves into the public Downloads folder with orderId as the file name, with no extension
        // added. The notification stays visible after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, orderId)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // The download id returned by enqueue is not kept, so the download is not tracked any
        // further.
        manager.enqueue(request)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that late ticks cannot update views or trigger a reload after the
        // activity is destroyed.
        binding.tvPaymentLimitCountdown.stopTimer()
    }
}
