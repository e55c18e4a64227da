/*
 * Runs the home screen. It binds menus, the partner grid, the prayer-time highlight and the
 * location header to LiveData from HomeViewModel and SettingsViewModel, and it handles callbacks
 * from the adzan, location, update and generic dialogs it opens. onInitUI builds the views,
 * requests the PlayerService binding and handles a deeplink once. onInitData registers observers
 * and then starts the fetches. onResume reloads history, location and prayer times and re-attaches
 * the mushaf download observer. A location chosen automatically or manually is saved through
 * settingVM, and the isPrayTimeMethodSaved observer then refreshes prayer times, the header and
 * the sticky notification.
 */
package id.valvovan.app.presentation.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityHomeBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.ActivityScreen
import id.valvovan.app.domain.router.gotoFoundationProfileScreen
import id.valvovan.app.domain.router.gotoProfileScreen
import id.valvovan.app.domain.router.gotoSurahListScreen
import id.valvovan.app.domain.router.gotoSurahMurottalScreen
import id.valvovan.app.domain.router.goToCampaignDetail
import id.valvovan.app.domain.router.goToPartnerScreen
import id.valvovan.app.domain.router.goToPrayScheduleScreen
import id.valvovan.app.domain.router.goToQiblaScreen
import id.valvovan.app.domain.router.goToQuranAyatScreen
import id.valvovan.app.domain.router.goToQuranHistoryScreen
import id.valvovan.app.domain.router.goToQuranPageScreen
import id.valvovan.app.domain.router.goToSettingScreen
import id.valvovan.app.domain.router.isLoggedIn
import id.valvovan.app.domain.router.sendBroadcastToStickyNotification
import id.valvovan.app.domain.router.showActivateLocationDialog
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.showProgressDialog
import id.valvovan.app.domain.router.toApplicationSettings
import id.valvovan.app.presentation.appupdate.AppUpdateDialog
import id.valvovan.app.presentation.auth.LoginBottomDialog
import id.valvovan.app.presentation.custom.DialogData
import id.valvovan.app.presentation.custom.HighlightView
import id.valvovan.app.presentation.custom.ProgressDialogFragment
import id.valvovan.app.presentation.custom.QBIDialog
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.home.adapter.PartnerAdapter
import id.valvovan.app.presentation.home.adapter.QuranMenuAdapter
import id.valvovan.app.presentation.home.dialog.AdzanActivationDialog
import id.valvovan.app.presentation.location.LocationChooserV2Dialog
import id.valvovan.app.presentation.player.service.PlayerService
import id.valvovan.app.presentation.search.CariAyatDialog
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.data.EnumStatus
import id.valvovan.data.Resource
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.worker.getActiveDownloadWorkerTags
import id.valvovan.data.local.worker.observeDownloadWorker
import id.valvovan.data.local.worker.updateAdzanWorker
import id.valvovan.data.local.worker.updatePrayTimeWorker
import id.valvovan.data.local.worker.updateStickyNotificationWorker
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.model.QuranMenuEntity
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.external.extensions.GridItemDecorator
import id.valvovan.external.extensions.LOCATION_PERMISSION_CODE
import id.valvovan.external.extensions.askLocationPermission
import id.valvovan.external.extensions.askNotificationPermission
import id.valvovan.external.extensions.getMyLocation
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.isLocationPermissionGranted
import id.valvovan.external.extensions.isNotificationPermissionGranted
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onPermissionLocationGrantedHandler
import id.valvovan.external.extensions.openWebPage
import id.valvovan.external.extensions.setupRecyclerViewGrid
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.model.LastPageEntity
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the four dialog listener interfaces so that dialogs shown from here can call back
 * into this activity. BaseActivity inflates ActivityHomeBinding and supplies the HomeViewModel
 * instance used as viewModel.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(
    ActivityHomeBinding::inflate, HomeViewModel::class
), AdzanActivationDialog.AdzanActivationListener,
    AppUpdateDialog.AppUpdateDialogListener, LocationChooserV2Dialog.LocationChooserListener,
    QBIDialogListener {

    /**
     * Starts as true and is overwritten by the adzanNotificationStatus observer. The dialog built
     * in showAdzanActivationDialog reads it, and the dataType 4 positive click toggles it.
     */
    private var mIsAdzanNotificationActivated = true
    private var mJustUpdateLocation = true
    /**
     * Written only by setupLocation, based on whether a coordinate is stored. It decides whether
     * the Qibla screen opens and which location dialog appears.
     */
    private var mIsLocationSelected = false
    private var mIsUpdateDialogWasShown = false
    /**
     * Records whether the user picked automatic or manual location, so that
     * onRequestPermissionsResult continues on the same path once permission is granted.
     */
    private var mIsGetCurrentLocation = false

    private val settingVM by viewModel<SettingsViewModel>()

    private val quranMenuAdapter by lazy { QuranMenuAdapter() }
    private val partnerMenuAdapter by lazy { PartnerAdapter() }
    /**
     * Read lazily from dataReceived on first access. It falls back to a blank string when the
     * extra is missing, which makes onDeeplinkHandler return early.
     */
    private val deeplinkAction: String by lazy {
        dataReceived?.getString("action") ?: ""
    }
    private val quranId: String by lazy {
        dataReceived?.getString("quranIdKey") ?: ""
    }
    private val programId: String by lazy {
        dataReceived?.getString("campaignIdKey") ?: ""
    }
    private val organizationId: String by lazy {
        dataReceived?.getString("organizationIdKey") ?: ""
    }
    /**
     * Stays null when the intent carries no lastPageKey extra. It is passed on unchanged to the
     * Quran screens opened by the deeplink.
     */
    private val lastPageEntity: LastPageEntity? by lazy {
        dataReceived?.getParcelable("lastPageKey") as LastPageEntity?
    }
    /**
     * Holds the id whose menu item has already been put in the downloading state. This keeps
     * repeated progress events for the same id from resetting the adapter each time.
     */
    private var downloadingQuranId: String = ""

    /**
     * Launched by onPermissionLocationGrantedHandler through the intent-sender contract. Only a
     * RESULT_OK reply retries getLastLocation, so a cancelled request leaves the location
     * unchanged.
     */
    private val locationResult = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == RESULT_OK) getLastLocation()
    }
    /**
     * Receives the coordinate picked on the change-location screen. Missing lat or lng extras
     * default to 0.0, so a result without them is saved as 0.0, 0.0.
     */
    private val manualSelectLocation = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            if (data != null) {
                val lng = data.getDoubleExtra("lng", 0.0)
                val lat = data.getDoubleExtra("lat", 0.0)
                processLocation(lat, lng)
            }
        }
    }

    /**
     * Runs during construction, before onCreate. The callbacks run only on later clicks, and the
     * safe call covers the case where the player service is not yet bound.
     */
    init {
        quranMenuAdapter.setItemCallback {
            playerService?.pause(true)
            navigateToQuranScreen(it)
        }
        partnerMenuAdapter.setItemCallback {
            openWebPage(it.url)
        }
    }

    /**
     * Asks for notification permission only on API 33 and above. Below that level the block is
     * skipped and nothing is requested.
     */
    private fun cekNotifSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val status = isNotificationPermissionGranted()
            if (!status) {
                askNotificationPermission()
            }
        }
    }

    /**
     * The "TAG" key makes the guide appear only once. setShown is written right after show, so
     * returning to this screen never replays it.
     */
    private fun showGuideView() {
        if (!ShowCasePreference.hasShown(this, "TAG")) {
            showCaseDialog.show(
                this, "TAG", arrayListOf(
                    ShowCaseObject(
                        target = binding.layoutPray.getGuideView(),
                        title = "Ubah Notifikasi Waktu Salat",
                        content = "Klik menu jadwal salat dibagian atas beranda",
                        position = ShowCaseContentPosition.BOTTOM
                    )
                )
            )
            ShowCasePreference.setShown(
                this, "TAG", true
            )
        }
    }

    /**
     * Routes on the action extra. An action that matches none of the three strings does nothing.
     * For "quran-read" the quranId value picks the ayat reader or the page reader, and both get
     * entryPoint "notification".
     */
    private fun onDeeplinkHandler() {
        if (deeplinkAction.isBlank()) return

        when (deeplinkAction) {
            "organization-detail" -> {
                gotoFoundationProfileScreen(organizationId)
            }
            "program-detail" -> {
                goToCampaignDetail(programId, "applinks")
            }
            "quran-read" -> {
                if (quranId == "per-ayat") {
                    goToQuranAyatScreen(quranId, lastPageEntity, entryPoint = "notification")
                } else {
                    goToQuranPageScreen(quranId, lastPage = lastPageEntity, entryPoint = "notification")
                }
            }
        }
    }

    private fun setupListener() {
        binding.clTafsir.onClick { gotoSurahListScreen() }
        binding.clMurottal.onClick { gotoSurahMurottalScreen() }
        // Fetches the calculation methods first. The prayTimeCalculationMethod observer then opens
        // the location dialog once the fetch returns.
        binding.groupLocationAction.onClick { getPrayTimeCalculationMethod() }
        binding.ivSettings.onClick { goToSettingScreen() }
        // Opening the profile requires a login. Otherwise a login bottom sheet is shown, and its
        // success callback opens the profile screen.
        binding.ivProfile.onClick {
            if (isLoggedIn()) {
                gotoProfileScreen()
            } else {
                val loggedInMsg = getString(R.string.auth_login_dialog_title)
                val loginBottomDialog = LoginBottomDialog(
                    loggedInMsg
                ) { gotoProfileScreen() }
                showBottomSheetDialogOf(loginBottomDialog)
            }
        }
        binding.cvSearch.onClick { showDialogOf(CariAyatDialog()) }
        binding.layoutPray.prayCardClicked { goToPrayScheduleScreen() }
        // The reload goes through viewModel.getPrayTime, which sends new data to the
        // todayPrayTimes and nextPrayTime observers.
        binding.layoutHighlight.timeUpListener = { prayName ->
            // Once the current prayer time is reached, show it for a minute, then reload the
            // prayer schedule
            lifecycleScope.launch {
                binding.layoutHighlight.setLoadingNextPray()
                showPrayAfterDelay(binding, prayName) { viewModel.getPrayTime() }
            }
        }
        // A tap on the download progress bar opens the mushaf being downloaded, after pausing
        // playback. A null entity is ignored.
        binding.flProgressMushafDownload.setListener { entity ->
            entity?.let { menu ->
                playerService?.pause(true)
                navigateToQuranScreen(menu)
            }
        }
    }

    private fun setupHighlightView() {
        binding.layoutHighlight.setListener(object : HighlightView.HighlightListener {
            override fun onQiblaClicked() {
                // Qibla needs a stored coordinate. Without one the user is sent into the location
                // activation flow instead.
                if (mIsLocationSelected) this@HomeActivity.goToQiblaScreen()
                else showEnableLocationDialog()
            }

            override fun onAdzanClicked() {
                showAdzanActivationDialog()
            }
        })
    }

    /**
     * Sets up a four-column grid with the decorator given 12 and 4. The adapter stays empty until
     * onPartnerReceived fills it.
     */
    private fun setupPartnersCardView() = with(binding.rvMitra) {
        setupRecyclerViewGrid(this@HomeActivity, this, 4)
        adapter = partnerMenuAdapter
        addItemDecoration(
            GridItemDecorator(
                this@HomeActivity,
                12,
                4
            )
        )
        binding.tvDetailMitra.setOnClickListener {
            this@HomeActivity.goToPartnerScreen()
        }
    }

    private fun setupQuranMenuView() = with(binding.rvMenu) {
        setupRecyclerViewGrid(this@HomeActivity, this, 4)
        adapter = quranMenuAdapter
        addItemDecoration(
            GridItemDecorator(
                this@HomeActivity,
                12,
                4
            )
        )
        // The menu list comes straight from the view model, not from an observer, so it is filled
        // once while the screen is set up.
        quranMenuAdapter.addAll(viewModel.getListQuranMenu())
    }

    /**
     * The id "per-ayat" opens the ayat-based reader. Any other id opens the page reader, which
     * also receives the menu name.
     */
    private fun navigateToQuranScreen(data: QuranMenuEntity) {
        if (data.id == "per-ayat") {
            goToQuranAyatScreen(data.id)
        } else {
            goToQuranPageScreen(data.id, data.name)
        }
    }

    private fun getPrayTimeCalculationMethod() {
        settingVM.getPrayTimeCalculationMethod()
    }

    /**
     * With a stored coordinate the chooser dialog lets the user change it. Without one, the
     * activation dialog is shown instead.
     */
    private fun showEnableLocationDialog() {
        if (mIsLocationSelected) {
            showDialogOf(LocationChooserV2Dialog())
        } else {
            showActivateLocationDialog()
        }
    }

    private fun showAdzanActivationDialog() {
        // The dialog content depends on the current flag, so its positive action can flip
        // whichever state is active.
        val data = DialogData.getActivateAdzanDialogData(mIsAdzanNotificationActivated)
        showBottomSheetDialogOf(QBIDialog.newInstance(data))
    }

    /**
     * Views and adapters are configured before the listeners are attached. The deeplink navigation
     * runs only after the service bind has been requested and all views are ready.
     */
    override fun onInitUI(savedInstanceState: Bundle?) {
        setupHighlightView()
        setupQuranMenuView()
        setupPartnersCardView()
        setupListener()
        bindPlayerService()
        sendBroadcastToStickyNotification()
        onDeeplinkHandler()
        showGuideView()
        cekNotifSetting()
    }

    /**
     * Observers are registered before the fetch calls so that no result is emitted before a
     * listener exists. Location setup and worker scheduling come after the data requests.
     */
    override fun onInitData() {
        observe(settingVM.isPrayTimeMethodSaved, ::onPrayTimeMethodReceived)
        observe(settingVM.prayTimeCalculationMethod, ::onPrayTimeCalculationMethodReceived)
        observe(settingVM.isLoading, ::onLoadingPrayTimeMethod)
        with(viewModel) {
            observe(adzanNotificationStatus, ::onAdzanNotificationStatus)
            observe(bannerList, ::onBannerReceived)
            observe(partnerList, ::onPartnerReceived)
            observe(historyList, ::onQuranHistoryReceived)
            observe(isUpdateAvailable, ::onUpdateAvailable)
            observe(nextPrayTime, ::onNextPrayTimeReceived)
            observe(todayPrayTimes, ::onLocalTodayPrayTimesReceived)
            fetchQoriData()
            getBanner()
            getPartners()
            checkUpdates()
        }
        showLocationDialog()
        setupWorkManager()
        isQuranDownloading()
    }

    /**
     * When a download worker tag is still active, the progress UI is restored right away. The
     * number of images already stored for that id is used as the current progress.
     */
    private fun isQuranDownloading() {
        val quranId = getActiveDownloadWorkerTags(this)
        if (quranId != null) {
            val size = viewModel.getQuranImage(this, quranId).size
            onMushafDownloading(size, quranId)
        }
    }

    /**
     * Called from onResume on every resume, with this activity as both context and lifecycle owner
     * for the worker observation.
     */
    private fun observeDownloadMushaf() {
        observeDownloadWorker(
            this, this,
            canceled = ::onMushafDownloadCanceled,
            success = ::onMushafDownloadSuccess,
            failed = ::onMushafDownloadFailed,
            running = ::onMushafDownloading
        )
    }

    private fun onMushafDownloadCanceled(quranID: String) {
        quranMenuAdapter.setDownloadState(quranID)
        binding.containerBottom.gone()
    }

    private fun onMushafDownloadSuccess(quranID: String) {
        quranMenuAdapter.setDownloadedState(quranID)
        binding.containerBottom.gone()
        showToast(getString(R.string.quran_image_downloaded))
    }

    private fun onMushafDownloadFailed(quranID: String) {
        quranMenuAdapter.setDownloadState(quranID)
        binding.containerBottom.gone()
    }

    /**
     * Example: three progress events for id A mark A as downloading once and after that only move
     * the bar. A later event for id B marks B and then updates the same bar.
     */
    private fun onMushafDownloading(progress: Int, quranID: String) {
        if (quranID != downloadingQuranId) {
            downloadingQuranId = quranID
            quranMenuAdapter.setDownloadingState(quranID)
        }
        binding.containerBottom.show()
        binding.flProgressMushafDownload.setProgress(
            progress,
            quranID = quranID
        )
    }

    /**
     * The same loading flag both shows and hides the progress dialog for the calculation-method
     * request.
     */
    private fun onLoadingPrayTimeMethod(isLoading: Boolean) {
        showProgressDialog(
            ProgressDialogFragment(),
            isLoading, getString(R.string.msg_please_wait)
        )
    }

    /**
     * The list itself is ignored. Its arrival is only used as the signal to open the location
     * dialog.
     */
    private fun onPrayTimeCalculationMethodReceived(data: List<PrayTimeCalculationEntity>) {
        showEnableLocationDialog()
    }

    /**
     * Runs only when a save reports true. It then reloads prayer times, redraws the location
     * header, refreshes the sticky notification and confirms with a toast.
     */
    private fun onPrayTimeMethodReceived(isSaved: Boolean) {
        if (isSaved) {
            mJustUpdateLocation = true
            viewModel.getPrayTime()
            setupLocation()
            sendBroadcastToStickyNotification()
            showToast(R.string.msg_lokasi_berhasil_diaktifkan)
        }
    }

    /**
     * Starts the location flow automatically only when no coordinate has been saved yet.
     */
    private fun showLocationDialog() {
        if (settingVM.getCoordinate() == null) {
            getPrayTimeCalculationMethod()
        }
    }

    /**
     * Reloading on every resume picks up changes made on other screens, such as new reading
     * history, the adzan setting or a new location.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            loadQuranHistory()
            getAdzanNotificationStatus()
        }
        updateLocationView()
        updateHeaderView()
        observeDownloadMushaf()
    }

    /**
     * Passes both the Hijri date adjustment and the Hijri calculation setting, so the header date
     * follows the current settings.
     */
    private fun updateHeaderView() {
        binding.layoutHighlight.setupDateSection(
            viewModel.getHijrDateAdjustment().value,
            viewModel.dataSession.getHijrDateCalc().value
        )
    }

    private fun updateLocationView() {
        with(viewModel) {
            setupLocation()
            getPrayTime()
        }
    }

    /**
     * Unbinds and clears playerService before super, so later adapter callbacks find no service to
     * pause. The location launcher is released here, as a later automatic location may need it.
     */
    override fun onDestroy() {
        unbindService()
        playerService = null
        super.onDestroy()
        binding.layoutHighlight.stopTimer()
        locationResult.unregister()
    }

    private fun onLocalityNameReceived(name: String) {
        binding.tvLocation.text = name
    }

    /**
     * The update sheet appears only when an update is available and the view model's
     * showUpdateDialog also allows it.
     */
    private fun onUpdateAvailable(isUpdateAvailable: Boolean) {
        if (isUpdateAvailable && viewModel.showUpdateDialog) {
            showBottomSheetDialogOf(AppUpdateDialog())
        }
    }

    /**
     * An empty list hides the whole partner section. The list is still passed to the adapter
     * either way.
     */
    private fun onPartnerReceived(partners: List<PartnerEntity>) {
        binding.clMitra.showIf(partners.isNotEmpty())
        partnerMenuAdapter.addAll(partners)
    }

    private fun onBannerReceived(banner: List<BannerEntity>) {
        binding.bannerView.setBannerItems(lifecycleScope, banner)
    }

    /**
     * Example: with 3 entries the summary card shows a title formatted with 3 and the read button
     * is hidden. With 0 entries the card is hidden and both the empty message and the read button
     * are shown.
     */
    private fun onQuranHistoryReceived(data: List<QuranHistoryEntity>) {
        val isHistoryDataEmpty = data.isEmpty()

        binding.tvEmptyHistoryMessage.showIf(isHistoryDataEmpty)

        with(binding.layoutListHistori) {
            tvTitle.text = String.format(getString(R.string.title_terdapat_tilawah), data.size)
            root.showIf(data.isNotEmpty())
            root.onClick { this@HomeActivity.goToQuranHistoryScreen() }
        }
        with(binding.btnHistori) {
            showIf(isHistoryDataEmpty)
            text = getString(R.string.action_baca_quran)
            onClick { this@HomeActivity.goToQuranAyatScreen("per-ayat") }
        }
    }

    /**
     * A SUCCESS result whose data is null leaves the views unchanged. Any status other than the
     * three handled ones is ignored.
     */
    private fun onNextPrayTimeReceived(data: Resource<PrayTimeEntity>) {
        when (data.status) {
            EnumStatus.SUCCESS -> {
                data.data?.let {
                    binding.layoutHighlight.setNextPray(it)
                    binding.layoutPray.setNextPrayData()
                }
            }
            EnumStatus.LOADING -> binding.layoutHighlight.setLoadingNextPray()
            EnumStatus.ERROR -> binding.layoutHighlight.showNoInternetView()
            else -> {}
        }
    }

    /**
     * Shows the local list first and then asks for the next prayer. This chains getPrayTime,
     * todayPrayTimes, getNextPrayTime and finally the nextPrayTime observer.
     */
    private fun onLocalTodayPrayTimesReceived(data: List<PrayTimeEntity>) {
        binding.layoutPray.showPrayData(data)
        viewModel.getNextPrayTime()
    }

    /**
     * The view model setting is saved and then read back. The highlight view is also updated
     * directly, so the UI does not wait for the status observer.
     */
    override fun onAdzanActivation(isEnable: Boolean) {
        with(viewModel) {
            setAdzanNotification(isEnable)
            getAdzanNotificationStatus()
        }
        showToast(
            if (isEnable) R.string.msg_notifikasi_adzan_diaktifkan
            else R.string.msg_notifikasi_adzan_dinonaktifkan
        )
        onAdzanNotificationStatus(isEnable)
    }

    private fun onAdzanNotificationStatus(isEnable: Boolean) {
        mIsAdzanNotificationActivated = isEnable
        binding.layoutHighlight.setAdzanNotification(isEnable)
    }

    /**
     * Written as an expression returning Unit. With permission, the handler receives the
     * locationResult launcher and getMyLocation passes the fix to processLocation. Without
     * permission, a request is made instead.
     */
    private fun getLastLocation(): Unit = if (isLocationPermissionGranted()) {
        onPermissionLocationGrantedHandler(locationResult) {
            getMyLocation { lat: Double, lng: Double -> processLocation(lat, lng) }
        }
    } else askLocationPermission()

    /**
     * Only saves the coordinate. The isPrayTimeMethodSaved observer handles the follow-up refresh.
     */
    private fun processLocation(latitude: Double, longitude: Double) {
        settingVM.saveLocationDetail(latitude, longitude)
    }

    /**
     * Without permission, the flag set here lets onRequestPermissionsResult go on with
     * getLastLocation once the permission is granted.
     */
    override fun onChooseLocationAuto() {
        mIsGetCurrentLocation = true
        if (isLocationPermissionGranted()) {
            mJustUpdateLocation = true
            getLastLocation()
        } else askLocationPermission()
    }

    /**
     * Launches the change-location screen. Its result comes back through manualSelectLocation.
     */
    override fun onChooseLocationManual() {
        mIsGetCurrentLocation = false
        if (isLocationPermissionGranted()) {
            mJustUpdateLocation = true
            val intent = Intent(this, ActivityScreen.changeLocationScreen)
            manualSelectLocation.launch(intent)
        } else {
            askLocationPermission()
        }
    }

    /**
     * Handles only the location request code. If any entry is PERMISSION_DENIED, a confirmation
     * dialog is shown instead of continuing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (!grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                if (mIsGetCurrentLocation) {
                    getLastLocation()
                } else {
                    val intent = Intent(this, ActivityScreen.changeLocationScreen)
                    manualSelectLocation.launch(intent)
                }
            } else {
                showLocationConfirmationDialog()
            }
        }
    }

    private var mDoubleTapExit = false

    /**
     * The first back press only arms mDoubleTapExit and shows a toast. The flag is reset on the
     * main thread because it is also read from the UI thread.
     */
    override fun onBackPressed() {
        if (mDoubleTapExit) {
            super.onBackPressed()
        } else {
            mDoubleTapExit = true
            showToast(R.string.msg_press_again_to_exit)
            // A second back press within two seconds closes the screen
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                withContext(Dispatchers.Main) { mDoubleTapExit = false }
            }
        }
    }

    /**
     * Example: when the stored locality name is "-" or empty, that placeholder is shown first,
     * then read again in a coroutine and the label is updated. Without a coordinate the header
     * invites the user to turn on location.
     */
    private fun setupLocation() {
        val coordinate = settingVM.getCoordinate()
        mIsLocationSelected = coordinate != null

        if (coordinate != null) {
            var name = settingVM.getLocalityName()
            if (name == "-" || name.isEmpty()) {
                lifecycleScope.launch {
                    name = settingVM.getLocalityName()
                    onLocalityNameReceived(name)
                }
            }
            onLocalityNameReceived(name)
        } else {
            val locationName = getString(R.string.action_aktifkan_lokasi)
            binding.tvLocation.text = locationName
            binding.layoutHighlight.setupNoLocationView { getPrayTimeCalculationMethod() }
        }
    }

    /**
     * Schedules or refreshes the adzan, prayer-time and sticky-notification workers each time
     * onInitData runs.
     */
    private fun setupWorkManager() {
        updateAdzanWorker(this)
        updatePrayTimeWorker(this)
        updateStickyNotificationWorker(this)
    }

    /**
     * Sets mIsUpdateDialogWasShown when the update sheet is dismissed.
     */
    override fun onUpdateDialogDismiss() {
        mIsUpdateDialogWasShown = true
    }

    //region PLAYER
    var playerService: PlayerService? = null
    /**
     * Guards bindService and unbindService so each runs at most once per binding. It is set by the
     * connection callbacks and cleared by unbindService.
     */
    var playerServiceIsBound = false

    /**
     * The binding completes asynchronously. playerService stays null until onServiceConnected
     * runs.
     */
    private fun bindPlayerService() {
        if (!playerServiceIsBound) {
            bindService(
                Intent(this, PlayerService::class.java),
                playerServiceConnection, Context.BIND_AUTO_CREATE
            )
        }
    }

    private fun unbindService() {
        if (playerServiceIsBound) {
            unbindService(playerServiceConnection)
            playerServiceIsBound = false
        }
    }

    /**
     * Casts the binder to PlayerService.MyLocalBinder, so the service must run in the same
     * process. A disconnect clears only the bound flag.
     */
    private val playerServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            playerServiceIsBound = false
        }

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as PlayerService.MyLocalBinder
            playerService = binder.getService()
            playerServiceIsBound = true
        }
    }
    //endregion

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // dataType 4 toggles the adzan setting and dataType 1 opens the location chooser, and both
        // dismiss the dialog. dataType 5 opens the app settings and leaves the dialog open. Any
        // other value does nothing.
        when (dataType) {
            4 -> {
                onAdzanActivation(!mIsAdzanNotificationActivated)
                dialogFragment.dismiss()
            }
            1 -> {
                showDialogOf(LocationChooserV2Dialog())
                dialogFragment.dismiss()
            }
            5 -> {
                toApplicationSettings()
            }
        }
    }

    /**
     * The negative action only closes the dialog, whatever its dataType.
     */
    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }
}
