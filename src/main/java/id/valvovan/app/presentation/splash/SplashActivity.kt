/*
 * Runs the launch screen. It starts remote config, the notification channel, full-screen mode, ad
 * SDK settings and push-token sync, then seeds any local data whose session flag or table shows it
 * is still missing. Routing waits until the stored database flag is true, or until the surah query
 * first returns rows. It then reads a direct link from the intent data, a Firebase dynamic link,
 * or notification extras. Their query values become a bundle with keys such as action, lastPageKey
 * and campaignIdKey, and each routing path ends in a goToHomeScreen call.
 */
package id.valvovan.app.presentation.splash

import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivitySplashBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.goToHomeScreen
import id.valvovan.app.services.ServicesViewModel
import id.valvovan.data.local.room.prePopulateTranslationData
import id.valvovan.data.local.room.prePopulatePrayTimeCalculationData
import id.valvovan.data.local.room.prepopulateAdjustmentData
import id.valvovan.data.local.room.prepopulateSinonimData
import id.valvovan.data.local.worker.prepopulateAudioData
import id.valvovan.data.utils.initNotificationChannel
import id.valvovan.external.extensions.logError
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.showToast
import id.valvovan.external.model.LastPageEntity
import org.koin.android.ext.android.inject

class SplashActivity: BaseActivity<ActivitySplashBinding, SplashViewModel>(ActivitySplashBinding::inflate, SplashViewModel::class) {

    /**
     * Injected through Koin and used here only to send a changed FCM token to the server.
     */
    private val serviceVM: ServicesViewModel by inject()

    override fun onInitUI(savedInstanceState: Bundle?) {
        // The fetch is started and not awaited, so this launch goes on without waiting for new
        // remote values.
        remote.remoteConfig.fetchAndActivate()
        initNotificationChannel(this)
        hideSystemUI()
        initFacebookAdsSDK()
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A token is sent when it differs from the one the server last took (none on a first
            // run).
            if (it.isSuccessful) {
                if (viewModel.getFcmToken() != it.result) {
                    // The token goes with the ANDROID_ID secure setting as the device identifier.
                    serviceVM.sendNewToken(it.result, Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
                }
            }
        }
    }

    /**
     * A null deepLink becomes the string "null", which holds no "action", so it falls to the
     * intent extras branch.
     */
    private fun onDeeplinkHandle(deepLink: Uri?) {
        if (deepLink.toString().contains("action")) {
            // An unknown or missing action value goes to a plain home screen with no bundle.
            when (deepLink?.getQueryParameter("action")) {
                "quran-read" -> {
                    val type = deepLink.getQueryParameter("type")
                    val action = deepLink.getQueryParameter("action")
                    val surah = deepLink.getQueryParameter("surah")
                    val ayah = deepLink.getQueryParameter("ayah")
                    // A missing surah or ayah defaults to 1, so "?action=quran-read&surah=2" gives
                    // LastPageEntity(surah = 2, ayah = 1).
                    val quranLastPageData = LastPageEntity(surah = surah?.toInt() ?: 1, ayah = ayah?.toInt() ?: 1)
                    val bundle = bundleOf(
                        "action" to action,
                        "lastPageKey" to quranLastPageData,
                        "entryPoint" to "notification",
                        "quranIdKey" to type
                    )

                    goToHomeScreen(bundle)
                    return
                }
                "program-detail" -> {
                    val programId = deepLink.getQueryParameter("program_id")
                    val action = deepLink.getQueryParameter("action")
                    val bundle = bundleOf(
                        "action" to action,
                        "campaignIdKey" to (programId ?: "")
                    )
                    goToHomeScreen(bundle)
                    return
                }
                "organization-detail" -> {
                    val organizationId = deepLink.getQueryParameter("organization_id")
                    val action = deepLink.getQueryParameter("action")
                    val bundle = bundleOf(
                        "action" to action,
                        "organizationIdKey" to (organizationId ?: "")
                    )
                    goToHomeScreen(bundle)
                    return
                }
                else -> {
                    goToHomeScreen()
                }
            }
        } else {
            val extras = intent.extras
            val bundle: Bundle = bundleOf()
            // Only extras that carry a "surah" key count as a Quran notification, and every value
            // is read as a string.
            if (extras != null && extras.containsKey("surah")) {
                //push notif qs
                val action = extras.getString("action")
                val type = extras.getString("type")
                val surah = extras.getString("surah")
                val ayah = extras.getString("ayah")
                val quranLastPageData = LastPageEntity(surah = surah?.toInt() ?: 1, ayah = ayah?.toInt() ?: 1)

                bundle.putAll(bundleOf(
                    "action" to action,
                    "lastPageKey" to quranLastPageData,
                    "entryPoint" to "notification",
                    "quranIdKey" to type
                ))
                goToHomeScreen(bundle)
            } else goToHomeScreen()
        }
    }

    private fun onDynamicLink() {
        val extras = intent.extras
        val data: Uri? = intent.data
        // The whole URI string is matched against the host without regard to case. A direct link
        // skips Firebase and is parsed at once.
        if (data.toString().contains("app-host.example", true)) {
            onDeeplinkHandle(data)
        } else {
            if (extras != null) {
                // Firebase resolves the link asynchronously, so routing happens only inside the
                // success or failure listener.
                val pendingDynamicLinkData = Firebase.dynamicLinks.getDynamicLink(intent)
                pendingDynamicLinkData.addOnSuccessListener { pendingData ->
                    if (pendingData != null) {
                        // When the resolved link holds no action, onDeeplinkHandle falls back to
                        // reading the intent extras.
                        val deepLink = pendingData.link
                        onDeeplinkHandle(deepLink)
                    } else {
                        goToHomeScreen()
                    }
                }.addOnFailureListener {
                    // On failure the error is logged and home opens plain.
                    logError(it.message.toString())
                    goToHomeScreen()
                }
            } else goToHomeScreen()
        }
    }

    /**
     * Turns advertiser ID collection off and automatic app-event logging on, and adds app-event
     * messages to the SDK's logging.
     */
    private fun initFacebookAdsSDK() {
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    private fun hideSystemUI() {
        val decorView: View = window.decorView
        // Immersive mode keeps the bars hidden until the user swipes from an edge.
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * The observers are attached before getPrayerTimeMethod posts, and LiveData hands them the
     * latest value in any case. Each seeding check below is guarded by its own session flag or
     * table.
     */
    override fun onInitData() {
        observe(this, viewModel.localDbStatus, ::onDbStatus)
        observe(this, viewModel.isPrayTimeCalculationMethodLoaded, ::onPrayTimeCalculationMethodLoaded)
        viewModel.getPrayerTimeMethod()
        checkSinonimPopulation()
        checkTranslationPopulation()
        checkNotificationAudioPopulation()
    }

    private fun checkNotificationAudioPopulation() {
        if (!viewModel.sessionHelper.getSession("isAudioKey", false)) {
            prepopulateAudioData(this)
            // The adjustment check runs only when the audio flag is false. On a launch where audio
            // is already seeded, empty adjustment data is not checked.
            checkAdjustmentPopulation()
        }
    }

    private fun checkAdjustmentPopulation() {
        if (viewModel.dataSession.getDateAdjustmentData().isEmpty()) {
            prepopulateAdjustmentData(this)
        }
    }

    private fun checkSinonimPopulation() {
        if (!viewModel.sessionHelper.getSession("isSinonimKey", false)) {
            prepopulateSinonimData(this)
        }
    }

    private fun onPrayTimeCalculationMethodLoaded(isNotEmpty: Boolean) {
        when {
            // Only false starts the seeding, and a true value does nothing.
            !isNotEmpty -> {
                prePopulatePrayTimeCalculationData(this)
            }
        }
    }

    private fun onDbStatus(isFetched: Boolean) {
        when {
            // On a false flag, routing waits for surah rows. The first non-empty list stores the
            // flag, so later launches go straight to onDynamicLink.
            !isFetched -> {
                showToast(R.string.msg_load_data_please_wait)
                observe(this, viewModel.getQuranSurah()) {
                    if (it.isNotEmpty()) {
                        viewModel.setDbHasLoaded()
                        showToast(R.string.msg_load_data_done)
                        onDynamicLink()
                    }
                }
            }
            else -> onDynamicLink()
        }
    }

    private fun checkTranslationPopulation() {
        if (!viewModel.sessionHelper.getSession("isTranslationKey", false)) {
            prePopulateTranslationData(this)
        }
    }
}
