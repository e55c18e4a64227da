/*
 * A full-screen dialog lists prayer-time adjustment options for one prayer and hands the tapped
 * option to the caller's listener, then closes. The UI setup creates the adapter, marking the
 * option read from the "activeStateKey" argument as active. The data setup subscribes to the view
 * model's prayTimeAdjustment list and requests it. Each delivered list is added to the adapter and
 * the shimmer placeholder is hidden, so the adapter must exist before any data arrives.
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

class PrayTimeAdjustmentDialog(
    val prayName: String = "",
    val listener: (AdjustmentData) -> Unit = {},
) : BaseDialogFragmentVM<DialogChooserLocationBinding, AdjustmentViewModel>(
    DialogChooserLocationBinding::inflate,
    AdjustmentViewModel::class
) {

    private lateinit var prayTimeCalcAdapter: HijrDateAdjustmentAdapter
    // Read once on first use; if the argument is absent, a default AdjustmentData counts as
    // active.
    private val activeStateKey by lazy {
        dataReceived?.getParcelable<AdjustmentData>("activeStateKey")
            ?: AdjustmentData()
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    override fun onInitData() {
        viewModel.apply {
            observe(prayTimeAdjustment, ::onHijrDateCalcMethodReceived)
            getPrayTimeAdjustmentData()
        }
    }

    private fun setupRecyclerView() = binding.apply {
        prayTimeCalcAdapter = HijrDateAdjustmentAdapter(activeStateKey)
        // A chosen item is passed to the listener before dismissal, so the caller gets it even
        // though the dialog closes right after.
        prayTimeCalcAdapter.setItemCallback {
            listener(it)
            dismissDialog()
        }
        rvContent.apply {
            requireContext().setupRecyclerViewList(this)
            adapter = prayTimeCalcAdapter
        }
    }

    // Relies on setupRecyclerView having run, since the lateinit adapter throws if accessed before
    // assignment.
    internal fun onHijrDateCalcMethodReceived(methods: List<AdjustmentData>) {
        prayTimeCalcAdapter.addAll(methods)
        this.hideShimmer()
    }

    private fun setupToolbar() = binding.apply {
        // With prayName "Fajr", the title becomes the string resource, a space, then "Fajr"; the
        // default empty name leaves a trailing space.
        tvTitle.text = "${getString(R.string.title_pray_time)} $prayName"
        // The shared chooser layout has a search field that this dialog does not use.
        etSearch.gone()
        toolbar.setNavigationOnClickListener { dismiss() }
    }

    private fun hideShimmer() = binding.shimmer.gone()

    override fun getTheme() = R.style.DialogFullScreen
}
