/*
 * Sets up process-wide services once, when Android creates the application. onCreate runs fixed
 * steps in order: logging first so later steps can log, then Hawk storage, the Koin graph,
 * Firebase, a fixed light theme and time4j. It then requests a messaging token and starts
 * bundle-size logging. WorkManager takes its settings from this class through
 * Configuration.Provider.
 */
package id.valvovan.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.gu.toolargetool.TooLargeTool
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import id.valvovan.app.koin.appModules
import id.valvovan.app.koin.repositoryModule
import id.valvovan.app.koin.viewModelModuleLambda
import id.valvovan.data.local.room.databaseModule
import id.valvovan.data.remote.networkModule
import id.valvovan.external.extensions.timberInitialization
import id.valvovan.external.services.firebaseModule
import net.time4j.android.ApplicationStarter
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ValvoVanApp : Application(), Configuration.Provider {
    /**
     * WorkManager starts on its first use with this configuration: no library manifest (and so no
     * WorkManager initializer) is merged into this app's.
     */
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Sets up both Timber and the Orhanobut Logger, so either can be used anywhere in the app.
        initLogger()
        initHawk()
        initKoin()
        initFirebase()
        initDarkMode()
        initIslamicDate()
        // Reading the token starts an asynchronous Task whose result is neither awaited nor
        // listened to here, so this only starts the token fetch.
        FirebaseMessaging.getInstance().token

        // Logs the sizes of saved-state bundles as activities and fragments move through their
        // lifecycle.
        TooLargeTool.startLogging(this)
    }

    private fun initIslamicDate() = ApplicationStarter.initialize(this, true)

    /**
     * Forces the light theme for every activity, whatever the system dark-mode setting is.
     */
    private fun initDarkMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun initFirebase() = FirebaseApp.initializeApp(this)

    /**
     * Koin takes its Android context from this application instance, so module definitions that
     * need a Context get the application rather than an activity.
     */
    private fun initKoin() = startKoin {
        // Koin Android logger
        androidLogger(Level.ERROR)
        //inject Android context
        androidContext(this@ValvoVanApp)
        modules(listOf(
            appModules,
            databaseModule,
            networkModule,
            repositoryModule,
            viewModelModuleLambda,
            firebaseModule
        ))
    }

    /**
     * Must run before any Hawk get or put, which is why it comes before Koin and the rest of
     * startup.
     */
    private fun initHawk() { Hawk.init(this).build() }

    private fun initLogger() {
        timberInitialization()
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    private fun initCrashlytics() {
        Firebase.crashlytics.setCustomKeys {
            key("is_QBI_testing", "true")
        }

        Firebase.crashlytics.recordException(Throwable("is_testing"))

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("is_QBI_testing", "true")
        }
    }
}
