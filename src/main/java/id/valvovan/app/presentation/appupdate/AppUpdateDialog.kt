/*
 * A bottom sheet that shows the latest app version and its release notes, fetched through the
 * shared SettingsViewModel. onInitData asks the view model for the update, and the observer
 * registered in onInitUI fills the texts and buttons once it arrives. The checkbox stores the
 * inverse of its checked state as the show-dialog preference. A host context that implements
 * AppUpdateDialogListener is told on each dismissal and is released on detach.
 */
package id.valvovan.app.presentation.appupdate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.valvovan.app.databinding.DialogAppUpdateBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.external.extensions.asHtml
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.openWebPage
import id.valvovan.external.extensions.showIf

class AppUpdateDialog :
    BaseBottomSheetDialogFragment<DialogAppUpdateBinding, SettingsViewModel>(
        DialogAppUpdateBinding::inflate, SettingsViewModel::class
    ) {
    /**
     * Read in onInitUI, so it must be set before the view is initialised.
     */
    var showDialogCheckBoxVisibility: Boolean = true

    private var listener: AppUpdateDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppUpdateDialogListener) {
            listener = context
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        // The fragment itself is the lifecycle owner here, not its view lifecycle.
        viewModel.updatedVersion.observe(this, ::onUpdatedVersionAvailable)
        binding.cbDontShowAgain.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.setShowUpdateDialog(isChecked.not())
        }
        binding.cbDontShowAgain.showIf(showDialogCheckBoxVisibility)
        // Opens the sheet fully expanded instead of at the default collapsed height.
        dialog?.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onUpdatedVersionAvailable(data: AppUpdateEntity) {
        binding.tvChangeLog.text = data.releaseNotes.asHtml()
        binding.tvVersion.text = data.versionName
        binding.btnAction.onClick {
            context?.openWebPage("https://play.google.com/store/apps/details?id=id.valvovan.app")
        }
        binding.btnLater.onClick {
            dismissDialog()
        }
    }


    override fun onInitData() {
        viewModel.getUpdateVersion()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onUpdateDialogDismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to the host after detaching.
        listener = null
    }

    interface AppUpdateDialogListener {
        fun onUpdateDialogDismiss()
    }
}
