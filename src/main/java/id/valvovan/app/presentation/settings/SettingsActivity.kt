/*
 * Settings screen with rows for location, prayer schedule and about. A location can be chosen from
 * the device or on a separate change-location screen, and both paths end in processLocation, which
 * saves the coordinates through the view model. When permission is missing, the
 * isGetCurrentLocation flag records which path was picked, so onRequestPermissionsResult can
 * resume that path once permission is granted. onResume refreshes the location row and re-checks
 * for updates. The observers react to a saved prayer-time method by refreshing the row and
 * broadcasting to the sticky notification, and to an available update by marking the about row.
 */
package id.valvovan.app.presentation.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivitySettingsBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.ActivityScreen
import id.valvovan.app.domain.router.goToAboutScreen
import id.valvovan.app.domain.router.goToPrayScheduleScreen
import id.valvovan.app.domain.router.sendBroadcastToStickyNotification
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.toApplicationSettings
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.location.LocationChooserV2Dialog
import id.valvovan.external.extensions.LOCATION_PERMISSION_CODE
import id.valvovan.external.extensions.askLocationPermission
import id.valvovan.external.extensions.getMyLocation
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.isLocationPermissionGranted
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onPermissionLocationGrantedHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SettingsActivity :
    BaseActivity<ActivitySettingsBinding, SettingsViewModel>(
        ActivitySettingsBinding::inflate,
        SettingsViewModel::class
    ),
    LocationChooserV2Dialog.LocationChooserListener,
    QBIDialogListener {

    /**
     * Set to true by onChooseLocationAuto and to false by onChooseLocationManual, and read after a
     * permission grant. It starts as false, so a grant that follows a tap on the location row
     * opens the manual screen unless automatic was chosen earlier.
     */
    private var isGetCurrentLocation = false

    /**
     * On RESULT_OK it reads the device location and saves it, and any other result saves nothing.
     * getLastLocation hands this launcher to onPermissionLocationGrantedHandler.
     */
    private val locationResult =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                getMyLocation { latitude, longitude ->
                    processLocation(latitude, longitude)
                }
            }
        }

    private val manualSelectLocation =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A null result intent saves nothing, and a missing "lat" or "lng" extra falls
                // back to 0.0; for example, with only lng=106.8 present, (0.0, 106.8) is saved.
                activityResult.data?.apply {
                    val lng = getDoubleExtra("lng", 0.0)
                    processLocation(getDoubleExtra("lat", 0.0), lng)
                }
            }
        }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupListener()
    }

    private fun setupListener() {
        binding.menuLocation.onClick {
            askLocationPermission()
        }
        binding.menuPray.onClick {
            goToPrayScheduleScreen()
        }

        binding.menuAbout.onClick {
            goToAboutScreen()
        }
    }

    private fun setupToolbar() {
        binding.appBarLayout.apply {
            initToolbar(toolbar)
            toolbarTitle.text = getString(R.string.title_pengaturan)
        }
    }

    override fun onResume() {
        super.onResume()

        // These run on every resume, so the location row reflects a location saved while another
        // screen was in front.
        setupLocation()
        viewModel.getUpdateVersion()
    }

    override fun onInitData() {
        observe(viewModel.isUpdateAvailable, ::onUpdateAvailable)
        observe(viewModel.isPrayTimeMethodSaved, ::onPrayTimeMethodSaved)
    }

    fun onPrayTimeMethodSaved(isSaved: Boolean) {
        if (isSaved) {
            setupLocation()
            sendBroadcastToStickyNotification()
        }
    }

    fun onUpdateAvailable(isUpdateAvailable: Boolean) {
        if (isUpdateAvailable) {
            // Only a true value changes the icon, and false leaves whatever icon the row already
            // has.
            binding.menuAbout.setRightIcon(R.drawable.ic_baseline_info)
        }
    }

    private fun setupLocation() {
        // Without a stored coordinate, the row is not filled and keeps its default content.
        if (viewModel.getCoordinate() != null) {
            setLocation(viewModel.getCityName(), viewModel.getLocalityName())
        }
    }

    private fun setLocation(cityName: String, localityName: String) {
        binding.menuLocation.apply {
            setTitle(cityName)
            setSubTitle(localityName)
            setRightText(getString(R.string.action_ubah))
            onAction {
                // The dialog reports the user's choice back to this activity through
                // onChooseLocationAuto or onChooseLocationManual.
                showDialogOf(LocationChooserV2Dialog(true))
            }
        }
    }

    override fun onChooseLocationAuto() {
        // The flag is set before any permission request, because onRequestPermissionsResult reads
        // it to pick the path to continue.
        isGetCurrentLocation = true
        if (isLocationPermissionGranted()) {
            getLastLocation()
        } else askLocationPermission()
    }

    override fun onChooseLocationManual() {
        isGetCurrentLocation = false
        if (isLocationPermissionGranted()) {
            manualSelectLocation.launch(
                Intent(
                    this,
                    ActivityScreen.changeLocationScreen
                )
            )
        } else askLocationPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request counts as granted when no entry in grantResults equals PERMISSION_DENIED.
        if (requestCode == LOCATION_PERMISSION_CODE && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            if (isGetCurrentLocation) getLastLocation()
            else manualSelectLocation.launch(
                Intent(
                    this,
                    ActivityScreen.changeLocationScreen
                )
            )
        } else showLocationConfirmationDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationResult.unregister()
    }

    private fun getLastLocation() {
        if (isLocationPermissionGranted()) {
            // The launcher is passed in together with a callback, and both end in processLocation
            // with the device coordinates.
            this.onPermissionLocationGrantedHandler(
                locationResult
            ) {
                getMyLocation { lat, long ->
                    processLocation(lat, long)
                }
            }
        } else askLocationPermission()
    }

    fun processLocation(lat: Double, lng: Double) {
        // Both the automatic and the manual path deliver their coordinates here.
        viewModel.saveLocationDetail(lat, lng)
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // data type 5 asks to open the application settings
        if (dataType == 5) toApplicationSettings()
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // Only the negative button dismisses explicitly here, and onPositiveClicked leaves the
        // dialog to its own handling.
        dialogFragment.dismiss()
    }
}
