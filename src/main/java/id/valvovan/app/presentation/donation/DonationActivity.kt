/*
 * Runs the donation flow for a program passed in the launch bundle. Picking a payment method opens
 * a separate screen for its result. The chosen method goes to the nominal selector and the view
 * model. Each donation data the view model emits replaces the local copy and decides whether the
 * continue button is enabled. Pressing continue adds the source and asks the view model to create
 * the donation. The transaction id it emits opens the payment screen and closes this one, while
 * the loading state shows or hides a progress dialog.
 */
package id.valvovan.app.presentation.donation

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityDonationBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.gotoPaymentMethodScreen
import id.valvovan.app.domain.router.gotoPaymentScreen
import id.valvovan.app.domain.router.showProgressDialog
import id.valvovan.app.presentation.campaign.PaymentProgressFragment
import id.valvovan.app.presentation.custom.CampaignCardView
import id.valvovan.data.model.DonationData
import id.valvovan.data.model.Program
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show

class DonationActivity :
  BaseActivity<ActivityDonationBinding, DonationViewModel>(
    ActivityDonationBinding::inflate,
    DonationViewModel::class
  ) {

  /**
   * Null when "campaignKey" is absent, which hides the information card and sends an empty program
   * id.
   */
  private val program: Program? by lazy {
    dataReceived?.getParcelable("campaignKey")
  }

  /**
   * Empty string when "campaignSourceKey" is missing; it is copied onto the submission only when
   * continue is pressed.
   */
  private val source: String by lazy {
    dataReceived?.getString("campaignSourceKey") ?: ""
  }

  private var mSelectedPaymentMethod: PaymentMethod = PaymentMethod()
  /**
   * Overwritten by each view model emission, so continue submits the view model's latest data.
   */
  private var mInfaqSubmission: DonationData = DonationData()

  /**
   * Registered as a field initializer so it exists before the activity starts, as the result API
   * requires. Any result other than RESULT_OK is ignored and the previous method is kept.
   */
  private val paymentMethodResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      // Falls back to an empty payment method when none is returned
      val method = it.data?.getParcelableExtra<PaymentMethod>("data") ?: PaymentMethod()
      mSelectedPaymentMethod = method
      updatePaymentMethod(method)
    }
  }

  override fun onInitUI(savedInstanceState: Bundle?) {
    setupToolbar()
    setupListener()

    // The card stays hidden when information is null or empty.
    program?.information?.takeIf { it.isNotEmpty() }?.let {
      binding.cardDonorInfo.show()
      binding.cardDonorInfo.apply {
        setHeader(getString(R.string.title_information))
        setDescription(program?.information ?: "", Int.MAX_VALUE)
        setCardBackground(R.drawable.bg_round_corner_yellow_stroke)

      }
    }
  }

  private fun setupListener() {
    binding.btnContinuePayment.onClick {
      mInfaqSubmission.source = source
      viewModel.createDonation(mInfaqSubmission)
    }

    // The button starts disabled and grey until the view model reports valid data.
    setupPaymentButton(binding.btnContinuePayment, false)

    // The current method and the selected nominal are sent to the picker, and the second callback
    // argument is passed as its title flag.
    binding.viewPaymentMethod.onChoosePaymentListener { _, isChangePayment ->
      paymentMethodResult.launch(
        gotoPaymentMethodScreen(
          selectedPaymentMethod = mSelectedPaymentMethod,
          title = isChangePayment,
          selectedNominal = binding.viewSelectNominal.getSelectedNominal()
        )
      )
    }
  }

  private fun setupToolbar() {
    with(binding.appBarLayout) {
      initToolbar(toolbar)
      toolbarTitle.text = getString(R.string.title_choose_infaq)
    }
  }

  private fun updatePaymentMethod(paymentMethod: PaymentMethod) {
    with(binding) {
      viewPaymentMethod.setPaymentMethod(paymentMethod)
      // The chosen method's minPayment becomes the lowest nominal the selector offers.
      viewSelectNominal.setLowestNominal(paymentMethod.minPayment)
    }

    viewModel.setDonationData(method = paymentMethod)
  }

  override fun onInitData() {
    with(viewModel) {
      observe(donationAmountLiveData, ::onNominalReceived)
      observe(donationDataLiveData, ::onSubmittedDataReceived)
      observe(transactionIdLiveData, ::onTransactionIdReceived)
      observe(isLoading, ::onLoadingDonationStatus)

      // The program id is stored before the amount list is requested; the observers are attached
      // first so they receive both results.
      setDonationData(idProgram = program?.id ?: "")
      getDonationAmount()
    }
  }

  fun onLoadingDonationStatus(isPosting: Boolean) {
    showProgressDialog(
      fragment = PaymentProgressFragment(),
      isShow = isPosting
    )
  }

  fun onTransactionIdReceived(transactionId: String) {
    gotoPaymentScreen(
      transactionId = transactionId,
      isFinish = true
    )
  }

  fun onSubmittedDataReceived(data: DonationData) {
    mInfaqSubmission = data
    setupPaymentButton(binding.btnContinuePayment, data.isDataValid())
  }

  fun onNominalReceived(nominal: List<Int>) {
    binding.viewSelectNominal.setNominalList(nominal)
  }

  /**
   * The enabled state and the tint are set together, red when enabled and grey when disabled, so
   * the look always matches the state.
   */
  private fun setupPaymentButton(button: MaterialButton, isEnable: Boolean) {
    button.isEnabled = isEnable

    button.backgroundTintList = when (isEnable) {
      true -> ContextCompat.getColorStateList(button.context, R.color.button_enable_red)
      false -> ContextCompat.getColorStateList(button.context, R.color.grey_500)
    }
  }
}
