/*
 * Shows the installed version with its release notes and offers an update when a newer one exists.
 * onInitUI fills the version fields straight from viewModel.getCurrentVersion() and wires the
 * update button to a bottom-sheet AppUpdateDialog. onInitData asks the view model for the update
 * version and observes two of its values. isUpdateAvailable shows or hides the update container,
 * and updatedVersion relabels the button.
 */
package id.valvovan.app.presentation.settings

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityAboutBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.appupdate.AppUpdateDialog
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.external.extensions.asHtml
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class AboutActivity :
    BaseActivity<ActivityAboutBinding, SettingsViewModel>(
        ActivityAboutBinding::inflate,
        SettingsViewModel::class
    ) {

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()

        binding.btnUpdate.onClick {
            // The dialog is built with showDialogCheckBoxVisibility set to false, so its checkbox
            // is hidden when it is opened from this screen.
            showBottomSheetDialogOf(
                AppUpdateDialog()
                    .apply { showDialogCheckBoxVisibility = false }
            )
        }
        viewModel.getCurrentVersion().let {
            binding.tvVersion.text = it.versionName
            // The release notes go through asHtml, so markup in them is rendered rather than shown
            // as raw text.
            binding.tvChangeLog.text = it.releaseNotes.asHtml()
        }
    }

    private fun setupToolbar() {
        binding.appBarLayout.apply {
            initToolbar(toolbar)
            toolbarTitle.text = getString(R.string.about_app)
        }
    }

    override fun onInitData() {
        viewModel.getUpdateVersion()
        viewModel.isUpdateAvailable.observe(
            this,
            ::checkUpdate
        )
        viewModel.updatedVersion.observe(this, ::onUpdateAvailable)
    }

    fun onUpdateAvailable(data: AppUpdateEntity) {
        // The new version name fills the update_versi_terbaru format string, so the label changes
        // only once updatedVersion emits.
        binding.btnUpdate.text = getString(R.string.update_versi_terbaru, data.versionName)
    }

    fun checkUpdate(isUpdateAvailable: Boolean) {
        binding.containerUpdate.showIf(isUpdateAvailable)
    }
}
