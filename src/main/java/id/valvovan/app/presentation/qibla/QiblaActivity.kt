/*
 * Shows a compass dial and a Qibla pointer that turn with the device. On start it shows the
 * calibration sheet, then gets the location straight away or asks for permission. A location goes
 * to the view model, which publishes the bearing; onDirectionReceived stores it in direction and
 * shows it as text. The compass is started and stopped with the activity's resume and pause. Each
 * heading it reports rotates the dial, and turns the pointer to the stored bearing minus the
 * heading. Until a bearing arrives, direction is 0, so the pointer tracks north.
 */
package id.valvovan.app.presentation.qibla

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityQiblatBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.toApplicationSettings
import id.valvovan.app.presentation.custom.DialogData
import id.valvovan.app.presentation.custom.QBIDialog
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.external.extensions.LOCATION_PERMISSION_CODE
import id.valvovan.external.extensions.askLocationPermission
import id.valvovan.external.extensions.getMyLocation
import id.valvovan.external.extensions.isLocationPermissionGranted
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onPermissionLocationGrantedHandler

import org.koin.androidx.viewmodel.ext.android.viewModel

class QiblaActivity : BaseActivity<ActivityQiblatBinding, QiblaViewModel>(
    ActivityQiblatBinding::inflate,
    QiblaViewModel::class
), Compass.CompassListener, QBIDialogListener {
    private val settingsViewModel by viewModel<SettingsViewModel>()
    /**
     * The compass is built on first use, which is the first onResume. Its listener is set once,
     * here.
     */
    private val compass by lazy {
        val mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val mCompass = Compass(mSensorManager)
        mCompass.setListener(this)
        mCompass
    }
    private var currentAzimuth: Float = 0f
    private var qiblaPointerDegree: Float = 0f
    private var direction: Float = 0f

    /**
     * Used when location access needs a system resolution step. Only an OK result goes on to fetch
     * the location.
     */
    private val locationResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getMyLocation { lat, lng ->
                    processLocation(lat, lng)
                }
            }
        }

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            ivBack.onClick { finish() }
            ivCalibrate.onClick {
                showCompassCalibrate()
            }
            showCompassCalibrate()
            // With permission already held, the location is fetched at once. Otherwise the answer
            // arrives later in onRequestPermissionsResult.
            if (this@QiblaActivity.isLocationPermissionGranted()) {
                this@QiblaActivity.getMyLocation { lat, lng ->
                    processLocation(lat, lng)
                }
            } else {
                this@QiblaActivity.askLocationPermission()
            }
        }
    }

    override fun onInitData() {
        with(viewModel) {
            this@QiblaActivity.observe(directions, ::onDirectionReceived)
        }
    }

    /**
     * Only stores and displays the bearing. The pointer picks up the new value on the next heading
     * update.
     */
    private fun onDirectionReceived(directions: Double) {
        direction = directions.toFloat()
        binding.direction.text = getString(R.string.compass_direction, direction)
    }

    override fun onResume() {
        super.onResume()
        compass.onResume()
    }

    override fun onPause() {
        super.onPause()
        compass.onPause()
    }

    override fun onNewAzimuth(azimuth: Float) {
        // The dial turns opposite to the heading so its north stays fixed; a heading of 30 rotates
        // it to -30.
        // Takes the shorter way round, so crossing north turns a few degrees, not a full circle.
        val target = currentAzimuth + ((azimuth - currentAzimuth) % 360f + 540f) % 360f - 180f
        // Worked case: currentAzimuth 350 and heading 10 give ((-340) % 360 + 540) % 360 - 180 =
        // 20, so target is 370. The dial turns from -350 to -370. Targets keep accumulating past
        // 360 rather than wrapping.
        val ra = RotateAnimation(
            -currentAzimuth,
            -target,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        currentAzimuth = target

        ra.duration = 500
        ra.repeatCount = 0
        // Keeps the view at the final angle after the animation ends; without it, the dial would
        // jump back to its layout rotation.
        ra.fillAfter = true
        binding.icCompass.startAnimation(ra)

        // The pointer shows the bearing relative to where the device faces. With a bearing of 295
        // and a target of 20, it turns to 275, starting from the angle the previous update ended
        // on.
        val ra2 = RotateAnimation(
            qiblaPointerDegree,
            direction - target,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        ra2.duration = 500
        ra2.fillAfter = true
        binding.jarumKiblat.startAnimation(ra2)
        qiblaPointerDegree = direction - target
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denial or other request code shows the confirmation dialog instead.
        if (requestCode == LOCATION_PERMISSION_CODE && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            // All requested permissions are granted
            onPermissionLocationGrantedHandler(locationResult) {
                // Runs once the handler has dealt with location access; locationResult covers the
                // case where a resolution step is needed first.
                this@QiblaActivity.getMyLocation { lat, lng ->
                    processLocation(lat, lng)
                }
            }
        } else {
            showLocationConfirmationDialog()
        }
    }

    private fun showCompassCalibrate() {
        showBottomSheetDialogOf(QBIDialog.newInstance(DialogData.getCalibrateCompassDialogData()))
    }

    private fun processLocation(lat: Double, lng: Double) {
        viewModel.getQiblaDirection(lat, lng)
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // Only values 3 and 5 do anything; for 5 the dialog is left open while settings open.
        when (dataType) {
            3 -> {
                dialogFragment.dismiss()
            }
            5 -> {
                toApplicationSettings()
            }
        }
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }


}
