/*
 * A bottom sheet asking whether the location should be detected automatically or entered manually.
 * Each choice notifies the host activity when it implements LocationChooserListener, saves the
 * method through the settings view model, and then closes the sheet. Cancel only closes it, and
 * isChange only swaps the title.
 */
package id.valvovan.app.presentation.location

import android.content.Context
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogLocationChooserNewBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.external.extensions.onClick

class LocationChooserV2Dialog(
    private val isChange: Boolean = false,
) : BaseBottomSheetDialogFragment<DialogLocationChooserNewBinding, SettingsViewModel>(
    bindingInflater = DialogLocationChooserNewBinding::inflate,
    classType = SettingsViewModel::class) {
    interface LocationChooserListener {
        fun onChooseLocationAuto()
        fun onChooseLocationManual()
    }

    private var listener: LocationChooserListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the sheet still works: the choice is saved
        // but not reported.
        if (context is LocationChooserListener) {
            listener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onInitData() {
        // no-op
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupUI()
    }

    private fun setupUI() = binding.run {
        if (isChange) {
            tvTitle.text = getString(R.string.action_change_location)
        }
        btnOtomatis.onClick {
            listener?.onChooseLocationAuto()
            // The value true records automatic detection, and false in the manual branch records
            // manual entry.
            viewModel.setAutomaticLocationMethod(true)
            dismissDialog()
        }
        btnManual.onClick {
            listener?.onChooseLocationManual()
            viewModel.setAutomaticLocationMethod(false)
            dismissDialog()
        }
        btnCancel.onClick {
            dismissDialog()
        }
    }
}
