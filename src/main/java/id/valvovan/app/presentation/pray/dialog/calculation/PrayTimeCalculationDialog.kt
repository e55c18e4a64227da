/*
 * Shows a full-screen dialog that lists prayer-time calculation methods and hands the one the user
 * taps back to the caller. onInitUI builds the toolbar and the list. onInitData then observes the
 * view model's method list and requests it. Each list received goes to the adapter, and the
 * loading shimmer is hidden afterwards.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import android.os.Bundle

import id.valvovan.app.R
import id.valvovan.app.databinding.DialogChooserLocationBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList

/**
 *  Dialog untuk menampilkan daftar metode perhitungan waktu shalat.
 *  Dialog ini dapat dipanggil dari Activity/Fragment lain dengan memberikan listener untuk menangani item yang dipilih.
 *
 * @property listener Listener untuk menangkap data [PrayTimeCalculationEntity] yang dipilih.
 */
class PrayTimeCalculationDialog(val listener: (PrayTimeCalculationEntity) -> Unit = {}) :
    BaseDialogFragmentVM<DialogChooserLocationBinding, PrayTimeCalculationViewModel>(
        DialogChooserLocationBinding::inflate,
        PrayTimeCalculationViewModel::class
    ) {
    // Assigned in setupRecyclerView. It must be set before onPrayTimeCalcMethodReceived runs, or
    // reading this lateinit property throws UninitializedPropertyAccessException.
    private lateinit var prayTimeCalcAdapter: PrayTimeCalculationAdapter

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

        override fun onInitData() {
            viewModel.apply {
                // The observer is attached before the request is made, so the list that the
                // request produces already has a receiver.
                observe(prayTimeCalculationMethod, this@PrayTimeCalculationDialog::onPrayTimeCalcMethodReceived)
                getPrayTimeCalculationMethod()
            }
        }

    // Read once, on first use, from the entity stored under "activeStateKey". When dataReceived is
    // null or has no such entry, a default PrayTimeCalculationEntity becomes the adapter's active
    // state.
    private val activeStateKey by lazy {
        dataReceived?.getParcelable("activeStateKey") ?: PrayTimeCalculationEntity()
    }

    private fun setupRecyclerView() {
        prayTimeCalcAdapter = PrayTimeCalculationAdapter(
            activeState = activeStateKey,
        ).apply {
            // A tap first reports the chosen entity to listener and only then closes the dialog.
            setItemCallback {
                listener.invoke(it)
                dismissDialog()
            }
        }

        binding.rvContent.apply {
            requireContext().setupRecyclerViewList(this)
            adapter = prayTimeCalcAdapter
        }
    }

    internal fun onPrayTimeCalcMethodReceived(shalatCalcMethods: List<PrayTimeCalculationEntity>) {
        prayTimeCalcAdapter.addAll(shalatCalcMethods)
        // The shimmer is hidden only after data arrives, so it stays visible if the method list
        // never emits.
        hideShimmer()
    }

    private fun setupToolbar() {
        binding.tvTitle.text = getString(R.string.title_pray_time_calculation)
        // The search field in the shared chooser layout is not used for this list.
        binding.etSearch.gone()
        // Closing through navigation skips listener, so the caller gets no entity on cancel.
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun hideShimmer() = binding.shimmer.gone()

    override fun getTheme() = R.style.DialogFullScreen
}
