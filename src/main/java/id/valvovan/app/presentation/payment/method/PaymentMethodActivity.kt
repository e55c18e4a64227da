/*
 * Shows the payment method groups loaded by the view model, lets the user pick one, and hands it
 * back to the calling screen as the activity result. The title, donation nominal and earlier
 * choice come from dataReceived and are read lazily. They go into the option adapter, which sends
 * each tap to selectPaymentMethod. onInitData subscribes to the groups and the loading flag before
 * it starts the fetch.
 */
package id.valvovan.app.presentation.payment.method

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import id.valvovan.app.databinding.ActivityPaymentMethodBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.data.remote.response.PaymentMethodGroup
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class PaymentMethodActivity :
    BaseActivity<ActivityPaymentMethodBinding, PaymentMethodViewModel>(
        ActivityPaymentMethodBinding::inflate,
        PaymentMethodViewModel::class
    ) {

    /**
     * A missing bundle or key gives an empty string, so the toolbar reads just "Pilih ".
     */
    private val title by lazy {
        dataReceived?.getString("titleKey", "") ?: ""
    }

    private val selectedNominal by lazy {
        dataReceived?.getDouble("donationNominalKey", 0.0) ?: 0.0
    }

    private val selectedMethod by lazy {
        // With no earlier choice, an empty PaymentMethod() is passed, so the adapter never gets
        // null.
        dataReceived?.getParcelable<PaymentMethod>("paymentMethodKey") ?: PaymentMethod()
    }

    /**
     * Being lazy, the adapter is first built during onInitUI, and its click callback leads every
     * choice to selectPaymentMethod.
     */
    private val paymentMethodOptionAdapter by lazy {
        PaymentMethodOptionAdapter(selectedNominal) {
            selectPaymentMethod(it)
        }.apply {
            setSelectedMethod1(this@PaymentMethodActivity.selectedMethod)
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        initToolbar(binding.generalToolbar.toolbar)
        binding.generalToolbar.setTitle("Pilih $title")
        setupRecyclerViewList(binding.rvPaymentMethod)
        binding.rvPaymentMethod.adapter = paymentMethodOptionAdapter
    }

    /**
     * The result has to be set before onBackPressed closes the screen. The caller reads the chosen
     * method from the "data" extra with RESULT_OK.
     */
    private fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        Intent().apply {
            putExtra("data", paymentMethod)
            setResult(Activity.RESULT_OK, this)
        }
        onBackPressed()
    }

    override fun onInitData() {
        viewModel.apply {
            // The observers are registered before getPaymentMethod() runs, so both the fetched
            // groups and the loading changes reach the UI.
            observe(paymentTypeLiveData, ::onPaymentTypeReceived)
            observe(isLoading, ::onLoading)
            getPaymentMethod()
        }
    }

    private fun onPaymentTypeReceived(data: List<PaymentMethodGroup>) {
        paymentMethodOptionAdapter.addAll(data)
    }

    /**
     * The shimmer and the list are never shown at the same time.
     */
    private fun onLoading(isLoading: Boolean) {
        binding.shimmer.showIf(isLoading)
        binding.rvPaymentMethod.showIf(!isLoading)
    }
}
