/*
 * Runs the prayer settings screen: location, the sticky and forced notification switches, the
 * prayer time and Hijri date calculation methods, and the Hijri date adjustment. onInitUI sets up
 * the toolbar, the listeners and the one-time guide. onInitData subscribes to two view models and
 * loads the stored selections. onResume refreshes the subtitles and the location row. Location
 * picks go through permission request codes 99 and 100, then one of two result launchers, and end
 * in settingVM.saveLocationDetail. Each dialog callback stores its choice in a field, saves it
 * through viewModel and calls updateView to redraw the subtitles.
 */
package id.valvovan.app.presentation.pray.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityPraySettingBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.ActivityScreen
import id.valvovan.app.domain.router.goToPrayTimeAdjustmentScreen
import id.valvovan.app.domain.router.sendBroadcastToStickyNotification
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.showProgressDialog
import id.valvovan.app.domain.router.toApplicationSettings
import id.valvovan.app.presentation.custom.ProgressDialogFragment
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.location.LocationChooserV2Dialog
import id.valvovan.app.presentation.pray.dialog.adjustment.HijrDateAdjustmentDialog
import id.valvovan.app.presentation.pray.dialog.calculation.HijrDateCalculationDialog
import id.valvovan.app.presentation.pray.dialog.calculation.PrayTimeCalculationDialog
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.data.buildNotificationView
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.utils.removeStickyNotification
import id.valvovan.data.utils.showStickyNotification
import id.valvovan.external.extensions.askLocationPermission
import id.valvovan.external.extensions.getMyLocation
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.isLocationPermissionGranted
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onPermissionLocationGrantedHandler
import id.valvovan.external.extensions.showToast
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PraySettingActivity : BaseActivity<ActivityPraySettingBinding, PraySettingViewModel>(
  viewBinder = ActivityPraySettingBinding::inflate,
  kClass = PraySettingViewModel::class
), LocationChooserV2Dialog.LocationChooserListener,
  QBIDialogListener {

  /**
   * These selections are passed to their dialogs under "activeStateKey", and updateView shows them
   * as subtitles; onInitData loads them from viewModel.
   */
  var mSelectedAdjustmentDate: AdjustmentData = AdjustmentData()
  var mSelectedCalculationDate: HijrDateCalculationEntity = HijrDateCalculationEntity()
  /**
   * updateView overwrites this from viewModel.getPrayTimeCalc() on every call, so the field always
   * ends up holding what was last saved.
   */
  private var mSelectedCalculationTime: PrayTimeCalculationEntity = PrayTimeCalculationEntity()
  private val settingVM: SettingsViewModel by viewModel()

  /**
   * Location
   */
  private val locationResult =
    registerForActivityResult(StartIntentSenderForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        // Only a RESULT_OK from the launched intent sender triggers a location lookup; any other
        // result is ignored.
        getMyLocation { lat, lng ->
          processLocation(lat, lng)
        }
      }
    }

  private val manualSelectLocation =
    registerForActivityResult(StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        // A null result intent saves nothing.
        result.data?.let { data ->
          val lng = data.getDoubleExtra("lng", 0.0)
          val lat = data.getDoubleExtra("lat", 0.0)

          processLocation(lat, lng)
        }
      }
    }

  override fun onInitUI(savedInstanceState: Bundle?) {
    setupToolbar()
    setupListener()
    showGuideView()
  }

  override fun onResume() {
    super.onResume()
    // This runs every time the screen returns to the foreground, for example after the
    // change-location or adjustment screens, so those screens' changes show up here.
    updateView()
    setupLocation()
  }

  private fun setupLocation() {
    // The location row is only rewritten when a coordinate is stored; otherwise it keeps what it
    // already shows.
    settingVM.getCoordinate()?.let {
      setLocation(settingVM.getCityName(), settingVM.getLocalityName())
    }
  }

  private fun setupListener() {
    binding.apply {
      viewModel.run {
        // The switches are set from stored state before their change handlers are registered
        // below.
        checkStickyNotificationState()
        checkForceNotificationState()

        menuViewPrayLocation.onAction {
          showDialogOf(LocationChooserV2Dialog())
        }

        menuViewStickyNotification.onSwitchChange {
          if (it) {
            // Without permission, the request uses code 100, which onRequestPermissionsResult
            // routes into a location lookup; the enabled state is not saved on that path.
            if (isLocationPermissionGranted()) {
              setStickyNotificationState()
              sendBroadcastToStickyNotification()
            } else {
              askLocationPermission(100)
              showToast(R.string.msg_widget_diaktifkan)
            }
          } else {
            // Turning the switch off removes the notification first and then saves the disabled
            // state.
            removeStickyNotification(this@PraySettingActivity)
            setStickyNotificationState(false)
            showToast(R.string.msg_widget_dinonaktifkan)
          }
        }

        menuForceNotification.onSwitchChange {
          setForceNotification(it)
        }

        menuViewAdjustPrayTime.onRootClicked {
          goToPrayTimeAdjustmentScreen()
        }

        menuViewCalcPrayTime.onRootClicked {
          // This opens no dialog itself; the dialog appears when prayTimeCalculationMethod emits
          // and onPrayTimeCalculationMethodReceived runs, while isLoading drives the progress
          // dialog in the meantime.
          settingVM.getPrayTimeCalculationMethod()
        }

        menuViewCalcHijrDate.onRootClicked {
          showDialogOf(
            HijrDateCalculationDialog {
              mSelectedCalculationDate = it
              viewModel.setHijrDateCalc(it)
              updateView()
            },
            bundleOf("activeStateKey" to mSelectedCalculationDate)
          )
        }

        menuViewAdjustHijrDate.onRootClicked {
          showDialogOf(
            HijrDateAdjustmentDialog {
              mSelectedAdjustmentDate = it
              viewModel.setHijrDateAdj(it)
              updateView()
            },
            bundleOf(
              "activeStateKey" to mSelectedAdjustmentDate
            )
          )
        }
      }
    }
  }

  private fun checkStickyNotificationState() {
    val active = viewModel.isStickyNotificationEnabled()
    binding.menuViewStickyNotification.setSwitch(active)
  }

  private fun checkForceNotificationState() {
    val active = viewModel.isNotificationForced()
    binding.menuForceNotification.setSwitch(active)
  }

  /**
   * The stored selections are read after the observers are attached, and updateView then shows
   * them at once rather than waiting for onResume.
   */
  override fun onInitData() {
    with(settingVM) {
      observe(prayTimeCalculationMethod, ::onPrayTimeCalculationMethodReceived)
      observe(isLoading, ::onLoadingPrayTimeMethod)
    }

    with(viewModel) {
      observe(isPrayTimeMethodSaved, ::onPrayTimeMethodSaved)
      observe(todayPrayTimes, ::onLocalTodayPrayTimesReceived)

      mSelectedAdjustmentDate = getHijrDateAdj()
      mSelectedCalculationDate = getHijrDateCalc()
      mSelectedCalculationTime = getPrayTimeCalc()

      updateView()
    }
  }

  /**
   * The same observed flag both shows the progress dialog (true) and hides it (false).
   */
  fun onLoadingPrayTimeMethod(isLoading: Boolean) {
    showProgressDialog(
      ProgressDialogFragment(),
      isLoading,
      getString(R.string.msg_please_wait)
    )
  }

  fun onPrayTimeCalculationMethodReceived(calculationProvider: List<PrayTimeCalculationEntity>) {
    showDialogOf(
      PrayTimeCalculationDialog {
        mSelectedCalculationTime = it
        viewModel.setPrayTimeCalc(it)
        updateView()
      },
      bundleOf("activeStateKey" to mSelectedCalculationTime)
    )
  }

  fun onPrayTimeMethodSaved(isSaved: Boolean) {
    if (isSaved) {
      // Once a method is saved, the location row is reloaded and a broadcast is sent so the sticky
      // notification can refresh.
      setupLocation()
      sendBroadcastToStickyNotification()
    }
  }

  fun onLocalTodayPrayTimesReceived(prayTimes: List<PrayTimeEntity>) {
    // An empty list, or a disabled sticky notification, leaves the current notification untouched.
    if (prayTimes.isNotEmpty() && viewModel.isStickyNotificationEnabled()) {
      setupStickyNotification(prayTimes)
    }
  }

  private fun setupStickyNotification(prayTimes: List<PrayTimeEntity>) {
    val remoteView = prayTimes.buildNotificationView(packageName)
    showStickyNotification(this, remoteView)
    // This saves the state with the same no-argument call the switch makes when it is turned on.
    viewModel.setStickyNotificationState()
  }

  private fun setLocation(title: String, subTitle: String) {
    binding.menuViewPrayLocation.apply {
      setTitle(title)
      setSubTitle(subTitle)
    }
  }

  fun updateView() {
    // Only the prayer time method is re-read here; the two Hijri values come from the fields,
    // which the dialog callbacks and onInitData keep current.
    mSelectedCalculationTime = viewModel.getPrayTimeCalc()
    binding.apply {
      menuViewCalcHijrDate.setSubTitle(mSelectedCalculationDate.title)
      menuViewAdjustHijrDate.setSubTitle(mSelectedAdjustmentDate.subTitle)
      menuViewCalcPrayTime.setSubTitle(mSelectedCalculationTime.name)
    }
  }

  private fun setupToolbar() {
    binding.appBarLayout.apply {
      initToolbar(toolbar)
      toolbarTitle.text = getString(R.string.title_pengaturan)
    }
  }

  private fun getCurrentLocation() {
    if (isLocationPermissionGranted()) {
      // The handler receives locationResult so it can launch an intent sender; the lambda covers
      // the path where the location can be read directly.
      onPermissionLocationGrantedHandler(locationResult) {
        getMyLocation { lat, lng ->
          processLocation(lat, lng)
        }
      }
    } else {
      askLocationPermission()
    }
  }

  fun processLocation(lat: Double, lng: Double) {
    settingVM.saveLocationDetail(lat, lng)
  }

  override fun onChooseLocationAuto() {
    if (isLocationPermissionGranted()) {
      // getCurrentLocation checks permission again, so this check only picks between that path and
      // asking with code 100.
      getCurrentLocation()
    } else {
      askLocationPermission(100)
    }
  }

  override fun onChooseLocationManual() {
    if (isLocationPermissionGranted()) {
      val intent = Intent(this, ActivityScreen.changeLocationScreen)
      manualSelectLocation.launch(intent)
    } else {
      // Code 99 marks a manual pick, so a granted result opens the change-location screen.
      askLocationPermission(99)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Any single denied entry shows the confirmation dialog. An empty grantResults array contains
    // no denial, so it takes the granted branch.
    if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
      showLocationConfirmationDialog()
    } else {
      // The codes match the requests above: 99 is the manual location screen and 100 is the
      // automatic lookup. Any other code does nothing.
      when (requestCode) {
        99 -> {
          val intent = Intent(this, ActivityScreen.changeLocationScreen)
          manualSelectLocation.launch(intent)
        }
        100 -> {
          onPermissionLocationGrantedHandler(locationResult) {
            getMyLocation { lat, lng ->
              processLocation(lat, lng)
            }
          }
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Only locationResult is unregistered here; manualSelectLocation is left to the activity
    // lifecycle.
    locationResult.unregister()
  }

  override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
    // Only dataType 5 opens the application settings; other types do nothing on the positive
    // button.
    if (dataType == 5) {
      toApplicationSettings()
    }
  }

  override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
    dialogFragment.dismiss()
  }

  private fun showGuideView() {
    // The key is stored through ShowCasePreference, so the guide appears until the completion
    // callback below marks it as shown.
    val key = "TAG4"
    if (!ShowCasePreference.hasShown(this, key)) {
      showCaseDialog.show(
        this,
        key,
        arrayListOf(
          ShowCaseObject(
            binding.menuForceNotification,
            "Memaksa Adzan",
            "Membuat suara adzan tidak bisa diinterupsi, hanya bisa dihentikan dengan cara swipe notifikasi",
            ShowCaseContentPosition.TOP
          )
        )
      ) {
        ShowCasePreference.setShown(this, key, true)
      }
    }
  }
}
