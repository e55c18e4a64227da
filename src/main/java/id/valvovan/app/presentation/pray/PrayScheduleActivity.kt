/*
 * Shows one day's prayer times in a list, lets the user step between days, and shows the next
 * prayer at the top. onInitUI sets up the toolbar, the date buttons and the list. setDate asks the
 * view model for that day's times. The results come back through the observers set in onInitData
 * and are merged with the saved notification settings in showPrayTimeData. A next-prayer result
 * starts a one-second timer coroutine. The location dialog, the permission results and the
 * activity-result launchers all end in processLocation, which saves the coordinate and reloads
 * today.
 */
package id.valvovan.app.presentation.pray

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.valvovan.app.R
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.goToPraySettingScreen
import id.valvovan.app.domain.router.goToQiblaScreen
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.toApplicationSettings
import id.valvovan.app.domain.router.ActivityScreen
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.location.LocationChooserV2Dialog
import id.valvovan.app.presentation.pray.dialog.notification.NotificationChooserDialog
import id.valvovan.app.presentation.pray.dialog.notification.NotificationChooserListener
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.app.databinding.ActivityPrayScheduleBinding
import id.valvovan.data.EnumStatus
import id.valvovan.data.Resource
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.remote.response.Adzan
import id.valvovan.external.extensions.LOCATION_PERMISSION_CODE
import id.valvovan.external.extensions.askLocationPermission
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.getMyLocation
import id.valvovan.external.extensions.getCityName
import id.valvovan.external.extensions.getProvinceName
import id.valvovan.external.extensions.isLocationPermissionGranted
import id.valvovan.external.extensions.localeId
import id.valvovan.external.extensions.toIslamicDate
import id.valvovan.external.extensions.toTitleCase
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onPermissionLocationGrantedHandler
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.onClick
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Implements the three dialog listener interfaces, so the location chooser, the confirmation
 * dialog and the notification chooser call back into this activity.
 */
class PrayScheduleActivity :
    BaseActivity<ActivityPrayScheduleBinding, PrayScheduleViewModel>(
        ActivityPrayScheduleBinding::inflate, PrayScheduleViewModel::class
    ), LocationChooserV2Dialog.LocationChooserListener,
    QBIDialogListener, NotificationChooserListener {

    private val settingsViewModel by koinViewModel<SettingsViewModel>()
    /**
     * Calculation method name stored by showPrayTimeCalculation. onIsRumus builds the subtitle
     * from it, so the subtitle depends on which of the two ran last.
     */
    private var methodTitle = ""
    /**
     * Handle to the running next-prayer timer. onPrayTimeView cancels it before starting a new
     * loop, so only one timer updates the screen.
     */
    private var coroutineTimerJob: Job? = null

    /**
     * Copy of the view model's rumus flag. showPrayTimeCalculation reads it so the "(Rumus)"
     * suffix is kept when the method title is rewritten.
     */
    private var isRumus = false

    /**
     * Set once when the activity is built. refreshDate and processLocation return the view to this
     * value.
     */
    private var todayDate = DateTime.now()
    /**
     * Day currently on screen. Next and previous move it by one day from wherever it is, and
     * onResume and onNotificationSelected reload it.
     */
    private var temporaryDate = todayDate

    private var nextPrayTime = LocalDateTime()

    /**
     * Reused row buffer. It is cleared at the start of each showPrayTimeData, so rows never pile
     * up across reloads.
     */
    private val prayDataList = arrayListOf<PrayScheduleItem>()

    /**
     * Row last tapped in the list. The notification chooser callbacks write the selected Adzan
     * values straight onto this object.
     */
    var prayScheduleData = PrayScheduleItem()

    /**
     * Built lazily on first use by setupPraySchedule. Names are lowercased before matching, so
     * "Imsak" and "imsak" both open the chooser with isWithAdzanKey false. Every other name gets
     * true.
     */
    private val prayScheduleAdapter: PrayScheduleAdapter by lazy {
        PrayScheduleAdapter {
            prayScheduleData = it
            when (it.name.lowercase()) {
                "terbit", "dhuha", "imsak" -> {
                    showDialogOf(
                        dialogChooser,
                        bundleOf(
                            "isWithAdzanKey" to false,
                            "prayItemKey" to it
                        )
                    )
                }
                else -> {
                    showDialogOf(
                        dialogChooser,
                        bundleOf(
                            "isWithAdzanKey" to true,
                            "prayItemKey" to it
                        )
                    )
                }
            }
        }
    }

    /**
     * A getter, not a stored field. Each access builds a new chooser that is already wired to this
     * activity, so each tap opens a fresh instance.
     */
    private val dialogChooser
        get() = NotificationChooserDialog().apply {
            setNotificationListener(this@PrayScheduleActivity)
        }

    /**
     * Changes the same row instance the adapter passed on the tap, through prayScheduleData.
     */
    override fun onAdzanSelected(notificationState: Adzan) {
        prayScheduleData.notificationAudio = notificationState
        Log.d("PSAC", "onAdzanSelected() called with: notificationState = $notificationState")
    }

    override fun onPreAdzanSelected(notificationState: Adzan) {
        prayScheduleData.notificationPreAudio = notificationState
        Log.d("PSAC", "onPreAdzanSelected() called with: notificationState = $notificationState")
    }

    /**
     * setupDate calls refreshDate, so the first prayer-time request for the creation day is made
     * here.
     */
    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupDate()
        setupPraySchedule()
    }

    /**
     * The listener stays registered and fires on each layout pass. The ShowCasePreference flag
     * under "TAG1" is what limits the guide to one showing.
     */
    private fun showGuideView() = binding.rvPrayTime.viewTreeObserver.addOnGlobalLayoutListener {
        val layoutManager = binding.rvPrayTime.layoutManager
        // Anchors the guide to the second row (position 1). If that row is not laid out yet,
        // statusView is null.
        val viewHolder = layoutManager?.findViewByPosition(1)
        val statusView = viewHolder?.findViewById<TextView>(R.id.tv_notification_status)

        if (!ShowCasePreference.hasShown(this, "TAG1")) {
            showCaseDialog.show(
                this,
                "TAG1",
                arrayListOf(
                    ShowCaseObject(
                        statusView,
                        "Ubah Notifikasi Waktu Salat",
                        "Pilih waktu salat yang akan dirubah notifikasinya",
                        ShowCaseContentPosition.BOTTOM
                    )
                )
            ) {
                // Runs from the guide's completion callback, so the flag is set only after the
                // guide was actually shown.
                ShowCasePreference.setShown(this, "TAG1", true)
            }
        }
    }

    private fun setupPraySchedule() = with(binding) {
        rvPrayTime.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = prayScheduleAdapter
        }
    }

    private fun setupDate() = with(binding) {
        refreshDate()

        ivRefresh.onClick {
            refreshDate()
        }

        ivNext.onClick {
            increaseDate()
        }

        ivPrev.onClick {
            decreaseDate()
        }
    }

    override fun onInitData() {
        // Three streams: the time list for the requested date, the next-prayer Resource, and the
        // rumus flag.
        observe(this@PrayScheduleActivity, viewModel.todayPrayTimes, ::onPrayDateTimeReceived)
        observe(this@PrayScheduleActivity, viewModel.nextPrayTime, ::onNextPrayTimeReceived)
        observe(this@PrayScheduleActivity, viewModel.isRumus, ::onIsRumus)
    }

    private fun onIsRumus(isRumus: Boolean) = with(binding) {
        this@PrayScheduleActivity.isRumus = isRumus
        val adjusting = viewModel.dataSession.getPrayTimeCalc()
        // The suffix is added only when both the flag is true and the stored calculation code is
        // "KEMENAG". For example, a methodTitle of "M" becomes "M (Rumus)". Otherwise the plain
        // title is shown.
        tvMethodSubtitle.text = if (isRumus && adjusting.code == "KEMENAG") {
            String.format("$methodTitle %s", "(Rumus)")
        } else methodTitle
    }

    private fun onNextPrayTimeReceived(data: Resource<PrayTimeEntity>) {
        when(data.status) {
            // Only a non-null payload switches to the prayer view. A SUCCESS with null data
            // changes nothing.
            EnumStatus.SUCCESS -> {
                data.data?.onPrayTimeView()
            }
            EnumStatus.LOADING -> onLoadingView()
            EnumStatus.ERROR -> onNoInternetView()
            else -> {}
        }
    }

    private fun onPrayDateTimeReceived(data: List<PrayTimeEntity>) {
        // Copies the observed list before it is handed on.
        val temporaryData = arrayListOf<PrayTimeEntity>().apply {
            addAll(data)
        }

        showPrayTimeData(temporaryData)
    }

    /**
     * For each time, reuses the saved item whose name matches case-insensitively, so its
     * notification choices carry over. If none matches, it starts a blank PrayScheduleItem. Time,
     * name and epoch millis are then overwritten. For example, a saved "subuh" item meeting an
     * entity "Subuh" at 04:32 keeps its audio choices and shows "04:32".
     */
    private fun showPrayTimeData(data: List<PrayTimeEntity>) {
        prayDataList.clear()

        val prayTimeNotification = viewModel.getPrayTimeNotification()

        // map is used only for its side effects here. The built list is ignored and the rows go
        // into prayDataList.
        data.map {
            val scheduleItem = prayTimeNotification.find { scheduleItem ->
                scheduleItem.name.equals(it.name, true)
            } ?: PrayScheduleItem()

            scheduleItem.time = it.datetime.toString("HH:mm")
            scheduleItem.name = it.name
            scheduleItem.dateTime = it.datetime.toDateTime().millis

            // Entities with id "default" display "--:--", but their dateTime millis are still
            // filled from the entity.
            if (it.id == "default") scheduleItem.time = "--:--"

            prayDataList.add(scheduleItem)
        }

        prayScheduleAdapter.addAll(prayDataList)

        // Writes the merged rows back, so names that had no saved entry are stored from now on.
        viewModel.setPrayTimeNotification(prayDataList)

        showGuideView()
    }

    private fun showPrayTimeCalculation(data: PrayTimeCalculationEntity, location: String) = with(binding) {
        methodTitle = data.name
        val adjusting = viewModel.dataSession.getPrayTimeCalc()
        // Same subtitle rule as onIsRumus. Each path applies it, so either the flag or the method
        // data can arrive last.
        tvMethodSubtitle.text = if (isRumus && adjusting.code == "KEMENAG") {
            String.format("$methodTitle %s", "(Rumus)")
        } else methodTitle

        tvLocation.text = location
    }

    private fun refreshDate() {
        setDate(todayDate)
    }

    private fun increaseDate() {
        // Steps from the currently shown day, not from today. Two taps on next from today show the
        // day after tomorrow.
        temporaryDate = temporaryDate.plusDays(1)
        setDate(temporaryDate)
    }

    private fun decreaseDate() {
        temporaryDate = temporaryDate.minusDays(1)
        setDate(temporaryDate)
    }

    private fun setCurrentPray(currentPray: String) = with(binding) {
        tvLocation.text = getString(R.string.label_pray_times)
    }

    private fun presetCurrentPray() {
        showPrayTimeCalculation(viewModel.getPrayTimeCalculation(), viewModel.getSavedCity())
        viewModel.getNextPrayTime()
    }

    /**
     * Central loader used by refresh, paging, onResume and the notification callback. It updates
     * both date labels, using the two stored Hijri adjustment values. Without a saved coordinate
     * it switches to the no-location view but still requests the times.
     */
    private fun setDate(date: DateTime) = with(binding) {
        temporaryDate = date
        tvMasehiDate.text = date.toString("EEEE, d MMMM yyyy", localeId)
        tvHijriDate.text = date.toIslamicDate(
            viewModel.getHijrDateAdjustment().value, viewModel.dataSession.getHijrDateCalc().value
        )

        if (settingsViewModel.getCoordinate() == null) onNoLocationView()

        viewModel.getPrayTime(date)
    }

    private fun setupToolbar() = with(binding) {
        appBarLayout.toolbar.apply {
            this@PrayScheduleActivity.initToolbar(this)
            appBarLayout.toolbarTitle.text = getString(R.string.title_pray_schedule)
            ivHeader.setImageDrawable(getDrawableCompat(R.drawable.img_pray_schedule_bg_light))
        }
    }

    /**
     * With a saved coordinate, the label is formatted as "city, province" and the next prayer is
     * requested. Without one, the no-location view replaces the prayer view.
     */
    private fun setupLocation() {
        val coordinate = settingsViewModel.getCoordinate()

        if (coordinate != null) {
            var cityName = settingsViewModel.getCityName()
            var provinceName = settingsViewModel.getProvinceName()

            // Resolve missing names from the saved coordinate
            if (cityName == "-" || cityName.isEmpty() ||
                provinceName.isEmpty() || provinceName == "-") {
                lifecycleScope.launch {
                    cityName = getCityName(coordinate.latitude, coordinate.longitude)
                    provinceName = getProvinceName(coordinate.latitude, coordinate.longitude)
                }
            }

            binding.tvLocation.text = String.format("%s, %s", cityName, provinceName)
            viewModel.getNextPrayTime()
        } else {
            onNoLocationView()
        }
    }

    fun updatePrayTimeList() {
        setDate(temporaryDate)
    }

    /**
     * Reloads the shown date, method subtitle, location and next prayer on every resume, so
     * changes made on the settings or location screens appear on return.
     */
    override fun onResume() {
        super.onResume()
        setDate(temporaryDate)
        showPrayTimeCalculation(viewModel.getPrayTimeCalculation(), viewModel.getSavedCity())
        setupLocation()
    }

    /**
     * Hides both the no-location and prayer groups and puts the connection message in the
     * subtitle.
     */
    private fun onNoInternetView() = with(binding) {
        groupNoLocation.gone()
        groupPrayView.gone()
        tvMethodSubtitle.text = getString(R.string.msg_check_connection)
        tvNoInternetHeader.show()
    }

    private fun onNoLocationView() = with(binding) {
        groupNoLocation.show()
        groupPrayView.gone()
        tvNoInternetHeader.gone()
        tvMethodSubtitle.text = getString(R.string.msg_check_location)

        // Each call sets a new click handler, replacing the previous one, so repeated calls do not
        // stack handlers.
        tvActionLocation.onClick {
            this@PrayScheduleActivity.showDialogOf(LocationChooserV2Dialog())
        }
    }

    private fun onLoadingView() {}

    /**
     * Written as an extension so name and datetime refer to the received entity. It shows "Name -
     * HH:mm", then replaces any running timer with a new one on the IO dispatcher, tied to the
     * activity lifecycle.
     */
    private fun PrayTimeEntity.onPrayTimeView() = with(binding) {
        nextPrayTime = datetime

        groupNoLocation.gone()
        groupPrayView.show()
        tvNoInternetHeader.gone()

        tvPrayName.text = String.format(
            "%s - %s",
            name.toTitleCase(),
            datetime.toString("HH:mm")
        )

        coroutineTimerJob?.cancel()
        coroutineTimerJob = lifecycleScope.launch(Dispatchers.IO) {
            newTimer(this, datetime, name)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pray_schedule, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_setting -> goToPraySettingScreen()
            R.id.menu_qibla -> openQiblaScreen()
        }

        // Returns the superclass result even for the two handled items.
        return super.onOptionsItemSelected(item)
    }

    private fun openQiblaScreen() {
        val isLocationPermissionGranted = isLocationPermissionGranted()
        // Matches the 102 branch in onRequestPermissionsResult, so granting the permission from
        // this request opens the qibla screen.
        val requestLocationCode = 102

        if (isLocationPermissionGranted) goToQiblaScreen()
        else askLocationPermission(requestLocationCode)
    }

    override fun onChooseLocationAuto() {
        val isLocationPermissionGranted = isLocationPermissionGranted()

        // With permission, it goes straight to reading the device location. Otherwise it asks
        // first, and the grant continues in onRequestPermissionsResult.
        if (isLocationPermissionGranted) setLastLocation()
        else askLocationPermission()
    }

    override fun onChooseLocationManual() {
        val isLocationPermissionGranted = isLocationPermissionGranted()

        if (isLocationPermissionGranted) {
            manualSelectLocation.launch(Intent(this, ActivityScreen.changeLocationScreen))
        } else askLocationPermission()
    }

    private fun setLastLocation() {
        val isLocationPermissionGranted = isLocationPermissionGranted()

        if (isLocationPermissionGranted) {
            // Passes the locationResult launcher, whose RESULT_OK callback also ends in
            // getMyLocation and processLocation.
            onPermissionLocationGrantedHandler(locationResult) {
                getMyLocation(::processLocation)
            }
        } else {
            askLocationPermission()
        }
    }

    /**
     * Registered as a property initialiser, during construction. Activity Result launchers must be
     * registered before the activity is started.
     */
    private val locationResult = registerForActivityResult(ActivityResultContracts
        .StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getMyLocation(::processLocation)
        }
    }

    private val manualSelectLocation = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                // Missing extras default to 0.0, so a RESULT_OK without coordinates saves 0,0.
                val lat = getDoubleExtra("lat",0.0)
                val lng = getDoubleExtra("lng",0.0)
                processLocation(lat, lng)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single denied entry counts as denial and shows the confirmation dialog, whatever the
        // request code.
        val isDenied = grantResults.contains(PackageManager.PERMISSION_DENIED)

        if (!isDenied) {
            when (requestCode) {
                LOCATION_PERMISSION_CODE -> {
                    onPermissionLocationGrantedHandler(locationResult) {
                        getMyLocation(::processLocation)
                    }
                }
                99 -> {
                    manualSelectLocation.launch(
                        Intent(this, ActivityScreen.changeLocationScreen)
                    )
                }
                102 -> goToQiblaScreen()
            }
        } else showLocationConfirmationDialog()
    }

    /**
     * Saves the coordinate, then jumps the view back to the creation day through refreshDate.
     */
    private fun processLocation(latitude: Double, longitude: Double) {
        settingsViewModel.saveLocationDetail(
            latitude,
            longitude
        )

        refreshDate()
    }

    /**
     * Checks once per second whether the current HH:mm equals the prayer's HH:mm, and calls
     * setCurrentPray on the main thread on a match. Because only minutes are compared, a match
     * repeats every second for that whole minute. The loop ends when the scope is cancelled.
     */
    private suspend fun newTimer(scope: CoroutineScope, prayTime: LocalDateTime, prayName: String) {
        while (scope.isActive) {
            val now = LocalDateTime.now()

            if (now.toString("HH:mm") == prayTime.toString("HH:mm")) {
                withContext(Dispatchers.Main) { setCurrentPray(prayName) }
            } else {
                withContext(Dispatchers.Main) {
                }
            }

            delay(1000L)
        }

        coroutineTimerJob?.cancel()
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        when (dataType) {
            // Data type 5 opens the app's system settings. Other types are ignored on a positive
            // click.
            5 -> toApplicationSettings()
        }
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }

    /**
     * Reloads the shown day so the list picks up the notification change just made in the chooser.
     */
    override fun onNotificationSelected() {
        setDate(temporaryDate)
    }
}
