/*
 * Full-screen dialog that lists Hijri date calculation methods and hands back the one the user
 * taps. It reuses the location chooser layout and hides its search field. It fills a RecyclerView
 * from the view model's hijrDateCalculationMethod stream. The entry passed under "activeStateKey"
 * is given to the adapter as the current choice. Tapping a row calls listener with that entry and
 * then closes the dialog.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogChooserLocationBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList

class HijrDateCalculationDialog(val listener: (HijrDateCalculationEntity) -> Unit = {}) :
    BaseDialogFragmentVM<DialogChooserLocationBinding, PrayTimeCalculationViewModel>(
        { DialogChooserLocationBinding.inflate(it) },
        PrayTimeCalculationViewModel::class
    ) {
    // This is read on first use, when the adapter is built. With no stored entry it falls back to
    // a default-constructed HijrDateCalculationEntity.
    private val activeStateKey: HijrDateCalculationEntity by lazy {
        dataReceived?.getParcelable<HijrDateCalculationEntity>("activeStateKey")
            ?: HijrDateCalculationEntity()
    }
    // This is lateinit, so setupRecyclerView must assign it before onHijrDateCalcMethodReceived
    // runs; otherwise access throws UninitializedPropertyAccessException.
    private lateinit var prayTimeCalcAdapter: HijrDateCalculationAdapter

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    override fun onInitData() {
        viewModel.run {
            // The observer is registered before the load is requested.
            observe(hijrDateCalculationMethod, ::onHijrDateCalcMethodReceived)
            getHijrDateCalculationMethod()
        }
    }

    private fun setupRecyclerView() = binding.run {
        prayTimeCalcAdapter =
            HijrDateCalculationAdapter(activeStateKey).apply {
                setItemCallback {
                    // The listener gets the entry before the dialog is dismissed.
                    listener(it)
                    dismissDialog()
                }
            }
        rvContent.run {
            requireContext().setupRecyclerViewList(this)
            adapter = prayTimeCalcAdapter
        }
    }

    private fun onHijrDateCalcMethodReceived(data: List<HijrDateCalculationEntity>) {
        prayTimeCalcAdapter.run {
            addAll(data)
        }
        // The shimmer placeholder is hidden only after the list has been handed to the adapter.
        hideShimmer()
    }

    private fun setupToolbar() = binding.run {
        tvTitle.text = getString(R.string.title_hijr_date_calculation)
        etSearch.gone()
        toolbar.setNavigationOnClickListener { dismiss() }
    }

    private fun hideShimmer() = binding.shimmer.gone()

    override fun getTheme(): Int = R.style.DialogFullScreen

}
