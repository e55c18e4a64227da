/*
 * Full-screen dialog that lists Hijri date adjustment options, reusing the location chooser layout
 * with its search field hidden. onInitUI builds the toolbar and the adapter. onInitData observes
 * the view model and triggers the load. The observer then fills the adapter and hides the shimmer.
 * Picking a row sends it to listener and closes the dialog.
 */
package id.valvovan.app.presentation.pray.dialog.adjustment

import android.os.Bundle

import id.valvovan.app.R
import id.valvovan.app.databinding.DialogChooserLocationBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.data.model.AdjustmentData
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList

class HijrDateAdjustmentDialog(
    val listener: (AdjustmentData) -> Unit = {},
) : BaseDialogFragmentVM<DialogChooserLocationBinding, AdjustmentViewModel>(
    DialogChooserLocationBinding::inflate,
    AdjustmentViewModel::class
) {

    // Read lazily from the ACTIVE_STATE parcelable in dataReceived. If it is missing, it falls
    // back to a default AdjustmentData(), so a row is marked only if its value equals that
    // default's.
    private val activeStateKey: AdjustmentData by lazy {
        dataReceived?.getParcelable(ACTIVE_STATE) ?: AdjustmentData()
    }

    // This is lateinit, so setupRecyclerView must run before the first list arrives in
    // onHijrDateCalcMethodReceived.
    private lateinit var prayTimeCalcAdapter: HijrDateAdjustmentAdapter


    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    override fun onInitData() {
        with(viewModel) {
            this@HijrDateAdjustmentDialog.observe(
                hijrDateAdjustment,
                ::onHijrDateCalcMethodReceived
            )
            getHijrDateAdjustmentData()
        }
    }

    override fun getTheme(): Int = R.style.DialogFullScreen
    private fun setupRecyclerView() {
        with(binding) {
            prayTimeCalcAdapter = HijrDateAdjustmentAdapter(activeState = activeStateKey)
            // The caller gets the selection before the dialog is dismissed.
            prayTimeCalcAdapter.setItemCallback {
                listener(it)
                dismissDialog()
            }
            requireContext().setupRecyclerViewList(rvContent)
            rvContent.adapter = prayTimeCalcAdapter
        }
    }

    private fun onHijrDateCalcMethodReceived(hijrDateCalcMethods: List<AdjustmentData>) {
        prayTimeCalcAdapter.addAll(hijrDateCalcMethods)
        hideShimmer()
    }

    private fun setupToolbar() {
        with(binding) {
            tvTitle.text = getString(R.string.title_hijr_date_calculation)
            etSearch.gone()

            // Closing through the navigation icon never calls listener, so cancelling produces no
            // callback.
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    private fun hideShimmer() = binding.shimmer.gone()

    companion object {
        // Bundle key under which a caller passes the currently active adjustment.
        private const val ACTIVE_STATE = "activeStateKey"
    }
}
