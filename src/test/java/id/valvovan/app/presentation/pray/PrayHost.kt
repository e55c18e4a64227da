package id.valvovan.app.presentation.pray

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.pray.dialog.notification.NotificationChooserDialog
import id.valvovan.app.presentation.player.service.PlayerService
import id.valvovan.app.presentation.quran.startHome
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.PrayTimeCalculationEntity
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * What the device gives the app in these tests: a clock in Jakarta, WorkManager, the bound player
 * service, location permission and a GPS fix at Jakarta's Monas.
 */
object PrayHost {
    const val LAT = -6.1754
    const val LNG = 106.8272

    fun start(now: String = "2024-03-01T13:00:00") {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"))
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse(now).millis)
        val app = RuntimeEnvironment.getApplication()
        runCatching {
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        val player = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), player.onBind(Intent())
        )
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LAT; longitude = LNG; time = System.currentTimeMillis()
        })
    }

    /** The calculation the prayer tests save: Singapore's angles (fajr 20°, isha 18°). */
    val SINGAPORE = PrayTimeCalculationEntity(name = "Majlis Ugama Islam Singapura", code = "SINGAPORE", fajr = 20.0, isha = 18.0, ishaType = "angle")

    /** A place saved by an earlier run, calculated (not downloaded) with the given method. */
    fun savedPlace() = DataSession().apply {
        setCoordinate(LAT, LNG)
        saveCityName("Jakarta Pusat")
        saveLocalityName("Gambir")
        setIsFromAPI(false)
    }

    /** Home, started tomorrow at 13:00 on the device's clock (which alarms are set against), at [savedPlace] with [SINGAPORE]. */
    fun startHomeTomorrowAfternoon(): HomeActivity {
        start(LocalDate.now(DateTimeZone.forID("Asia/Jakarta")).plusDays(1).toString() + "T13:00:00")
        savedPlace().setPrayTimeCalc(SINGAPORE)
        return startHome()
    }

    /** The adzan alarm set on [alarms], if any. */
    fun adzanAlarm(alarms: AlarmManager) =
        shadowOf(alarms).scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == "id.valvovan.adzan" }

    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
    }

    /** Runs the main looper (and the background work it waits for) until [done]. */
    fun idleUntil(millis: Long = 10_000, done: () -> Boolean) = AppRun.idleUntil(millis, done)

    /** The activity [from] started, created and resumed as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = AppRun.next(from, type)

    /** Taps [prayer]'s row on [schedule] and, in the sound chooser it opens, the sound named [sound]. */
    fun chooseSound(schedule: PrayScheduleActivity, prayer: String, sound: String) {
        val rows = schedule.binding.rvPrayTime
        idleUntil { rows.adapter!!.itemCount == 8 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_pray_name).text == prayer }.performClick()

        lateinit var sounds: RecyclerView
        idleUntil {
            val dialog = schedule.supportFragmentManager.fragments.filterIsInstance<NotificationChooserDialog>().lastOrNull()
            dialog?.view?.findViewById<RecyclerView>(R.id.rv_content)?.also { sounds = it }?.adapter?.itemCount ?: 0 > 0
        }
        sounds.measure(0, 0); sounds.layout(0, 0, 1080, 3000)
        (0 until sounds.childCount).map { sounds.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == sound }.performClick()
    }
}
