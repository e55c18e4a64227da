/*
 * Shows a bottom sheet describing the prayer-time calculation methods whose names mention
 * Indonesia. onInitUI wires the list and the close button. onInitData observes the same view-model
 * field as the chooser dialog, but fills it through getPrayerTimeMethodInfo. Received methods are
 * filtered by name before they reach the adapter.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import android.os.Bundle

import id.valvovan.app.databinding.DialogCalculationInfoBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList

class PrayTimeCalculationInfoDialog :
    BaseBottomSheetDialogFragment<DialogCalculationInfoBinding, PrayTimeCalculationViewModel>(
        DialogCalculationInfoBinding::inflate,
        PrayTimeCalculationViewModel::class
    ) {

    /**
     * Created lazily on first access, so setupRecyclerView and onPrayTimeCalcMethodReceived can
     * run in either order without hitting an uninitialized adapter.
     */
    private val prayTimeCalcAdapter by lazy { PrayTimeCalcInfoAdapter() }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupListener()
    }

    private fun setupListener() {
        // The button only closes the sheet and returns nothing to the caller.
        binding.btnAction.onClick { dismissDialog() }
    }

    override fun onInitData() {
        viewModel.apply {
            observe(prayTimeCalculationMethod, this@PrayTimeCalculationInfoDialog::onPrayTimeCalcMethodReceived)
            getPrayerTimeMethodInfo()
        }
    }

    private fun setupRecyclerView() {
        binding.rvInfo.apply {
            requireContext().setupRecyclerViewList(this)
            adapter = prayTimeCalcAdapter
        }
    }

    internal fun onPrayTimeCalcMethodReceived(shalatCalcMethods: List<PrayTimeCalculationEntity>) {
        // The contains check is case-sensitive: "Indonesia Method" is kept, while "indonesia
        // method" is dropped. If no name matches, an empty list is passed to the adapter.
        val filteredShalatCalcMethod = shalatCalcMethods.filter {
            it.name.contains("Indonesia")
        }

        prayTimeCalcAdapter.addAll(filteredShalatCalcMethod)
    }
}
