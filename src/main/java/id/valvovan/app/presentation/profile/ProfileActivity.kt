/*
 * Shows the signed-in user's profile screen. On init it sets up the toolbar and click listeners,
 * then observes the view model's logout, profile and loading streams before asking it to fetch the
 * profile. The loading flag switches between a shimmer placeholder and the content, and each
 * ProfileData received fills the name, email and photo views. Logout goes through a confirmation
 * dialog; this activity is its QBIDialogListener, so a positive click calls doLogout, and the
 * resulting isLoggedOut value sends the user home and closes this screen.
 */
package id.valvovan.app.presentation.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityProfileBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.goToHomeScreen
import id.valvovan.app.domain.router.goToQuranHistoryScreen
import id.valvovan.app.domain.router.gotoDonationHistoryScreen
import id.valvovan.app.domain.router.gotoEditProfileScreen
import id.valvovan.app.domain.router.showSignOutConfirmationDialog
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.data.remote.response.ProfileData
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>(
    ActivityProfileBinding::inflate,
    ProfileViewModel::class
), QBIDialogListener {

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupListener()
    }

    /**
     * Blanks the activity title so the toolbar set up by initToolbar shows no title text.
     */
    private fun setupToolbar() = with(binding) {
        initToolbar(toolbar)
        title = ""
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return true
    }

    /**
     * Only the logout item is handled here. It just opens the confirmation dialog, and the real
     * sign-out waits for onPositiveClicked. The super result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_logout -> {
                showSignOutConfirmationDialog()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupListener() {
        with(binding) {
            cvHistory.onClick {
                gotoDonationHistoryScreen()
            }
            tvChangeProfile.onClick {
                gotoEditProfileScreen()
            }
            cvShare.onClick {

            }
            cvContinue.onClick {
                goToQuranHistoryScreen("profile")
            }
        }
    }

    /**
     * Observers are attached before getProfile is called, so the loading flag and profile it posts
     * reach the handlers below.
     */
    override fun onInitData() {
        observe(viewModel.isLoggedOut, ::onLoggedOut)
        observe(viewModel.profileLiveData, ::onProfileDataReceived)
        observe(viewModel.isLoading, ::onLoadingData)

        viewModel.getProfile()
    }

    /**
     * Shimmer and content are never shown together: true shows the shimmer and hides the content,
     * false does the reverse.
     */
    private fun onLoadingData(isLoading: Boolean) {
        binding.shimmer.showIf(isLoading)
        binding.content.showIf(isLoading.not())
    }

    private fun onProfileDataReceived(response: ProfileData) {
        setupProfileData(response)
    }

    /**
     * A false value is ignored. On true the user is sent home and this activity is finished, so it
     * does not stay on the back stack.
     */
    private fun onLoggedOut(isLoggedOut: Boolean) {
        if (isLoggedOut) {
            goToHomeScreen()
            finish()
        }
    }

    /**
     * The photo is loaded into ivProfile with CENTER_CROP, so it fills the view and its overflow
     * is cropped.
     */
    private fun setupProfileData(data: ProfileData) = with(binding) {
        tvName.text = data.name
        tvEmail.text = data.email
        ivProfile.apply {
            loadAndScale(data.image, ImageView.ScaleType.CENTER_CROP)
        }
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        viewModel.doLogout()
    }

    /**
     * Cancel only dismisses the dialog and leaves the session untouched.
     */
    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }
}
