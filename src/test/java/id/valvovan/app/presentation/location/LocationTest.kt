/*
 * Exercises the location chooser from the home and settings screens. It covers an automatic
 * location from the device's GPS fix, the prompts when location services or permission are off,
 * and a manual pick on the map. JakartaGeocoder replaces Geocoder for the whole class, so any
 * position resolves to the same Indonesian place names, and the tests can check the saved city
 * name and calculation method. Each test begins with PrayHost.start, which fixes the clock, grants
 * location permission and enables the providers. tearDown restores the system clock and stops
 * Koin, so the next test starts its own context.
 */
package id.valvovan.app.presentation.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import id.valvovan.app.R
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.pray.PrayHost
import id.valvovan.app.presentation.settings.SettingsActivity
import id.valvovan.data.local.room.prePopulatePrayTimeCalculationData
import id.valvovan.data.local.session.DataSession
import id.valvovan.external.extensions.LOCATION_PERMISSION_CODE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder: every position is in Gambir, Jakarta Pusat, DKI Jakarta, Indonesia. */
@Implements(Geocoder::class)
class JakartaGeocoder {
    /**
     * Robolectric calls this in place of Geocoder.getFromLocation. maxResults is ignored, and
     * exactly one Address comes back, echoing the given coordinates.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale("id", "ID")).apply {
            // subAdminArea is the value the tests later read back as the saved city name.
            countryCode = "ID"; adminArea = "DKI Jakarta"; subAdminArea = "Jakarta Pusat"; locality = "Gambir"
            this.latitude = latitude; this.longitude = longitude
        })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JakartaGeocoder::class])
class LocationTest {

    /**
     * Koin holds one global context at a time, so it is stopped here along with the fixed Joda
     * clock.
     */
    @After
    fun tearDown() {
        PrayHost.stop()
        stopKoin()
    }

    /** The location chooser open on [host], answered with [button]. */
    private fun choose(host: AppCompatActivity, button: Int) {
        // Waits until a chooser is resumed, so its view exists. When the chooser has been opened
        // more than once, last picks the newest resumed one.
        PrayHost.idleUntil { host.supportFragmentManager.fragments.any { it is LocationChooserV2Dialog && it.isResumed } }
        host.supportFragmentManager.fragments.filterIsInstance<LocationChooserV2Dialog>().last { it.isResumed }
            .requireView().findViewById<View>(button).performClick()
    }

    /** A start with a place saved at 0,0 (so a new one shows) and the calculation methods seeded. */
    private fun startWithAPlace(): DataSession {
        PrayHost.start()
        val session = DataSession()
        // The method list the splash seeds from prayertime.json on the first run.
        prePopulatePrayTimeCalculationData(RuntimeEnvironment.getApplication())
        // The seeding may finish later, so the session's list is polled before the coordinate is
        // set.
        PrayHost.idleUntil { session.getPrayTimeCalcList().isNotEmpty() }
        // 0,0 differs from PrayHost.LAT and LNG, so a later latitude equal to LAT can only come
        // from the automatic choice saving the GPS fix.
        session.setCoordinate(0.0, 0.0)
        return session
    }

    @Test
    fun theAutomaticLocationIsSavedWithItsPlaceAndTheCountrysMethod() {
        val session = startWithAPlace()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.ivSettings.performClick()
        val settings = PrayHost.next(home, SettingsActivity::class.java)

        settings.binding.menuLocation.findViewById<View>(R.id.tv_action).performClick()
        choose(settings, R.id.btn_otomatis)

        // The coordinate and the method may be saved at different moments, so each is waited for
        // before the assertions.
        PrayHost.idleUntil { session.getCoordinate()?.latitude == PrayHost.LAT }
        PrayHost.idleUntil { session.getPrayTimeCalc().code == "KEMENAG" }
        assertEquals(PrayHost.LNG, session.getCoordinate()!!.longitude, 1e-9)
        assertEquals("Jakarta Pusat", session.getCityName())
        assertEquals("KEMENAG", session.getPrayTimeCalc().code)
        // The settings row's title shows the city name once the save has gone through.
        assertEquals("Jakarta Pusat", settings.binding.menuLocation.findViewById<TextView>(R.id.tv_title).text)
    }

    /**
     * Home: automatic location chosen again, once location services are off, asks to turn them on;
     * turned on there, the device's position is saved.
     */
    @Test
    fun automaticLocationChosenAgainWithLocationOffAsksToTurnItOn() {
        val session = startWithAPlace()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.groupLocationAction.performClick()
        choose(home, R.id.btn_otomatis)
        assertTrue(PrayHost.idleUntil { session.getCoordinate()?.latitude == PrayHost.LAT })

        val locationManager = home.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, the app gets no position from the chooser; the test instead waits for an
        // IntentSender request recorded on the activity.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Reset to 0,0, so the final wait can pass only on a fresh save.
        session.setCoordinate(0.0, 0.0)
        home.binding.groupLocationAction.performClick()
        choose(home, R.id.btn_otomatis)
        assertTrue(PrayHost.idleUntil { shadowOf(home).lastIntentSenderRequest != null })

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Dispatching RESULT_OK through the activity's result registry, under the code the
        // registry assigned, plays the user accepting that request.
        home.activityResultRegistry.dispatchResult(shadowOf(home).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent())
        assertTrue(PrayHost.idleUntil { session.getCoordinate()?.latitude == PrayHost.LAT })
    }

    /** Settings: automatic location chosen before the permission is given takes the device's position once it is. */
    @Test
    fun automaticLocationChosenBeforeThePermissionTakesThePositionOnceGranted() {
        val session = startWithAPlace()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Denying both permissions first forces the chooser to ask. lastRequestedPermission then
        // carries the request code the app used.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.menuLocation.findViewById<View>(R.id.tv_action).performClick()
        choose(settings, R.id.btn_otomatis)
        val request = shadowOf(settings).lastRequestedPermission
        assertEquals(LOCATION_PERMISSION_CODE, request.requestCode)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // An IntArray of zeros holds PERMISSION_GRANTED (0) for each requested permission, so this
        // replays a grant of all of them.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertTrue(PrayHost.idleUntil { session.getCoordinate()?.latitude == PrayHost.LAT })
    }

    @Test
    fun aPlaceChosenOnTheMapIsSaved() {
        PrayHost.start()
        // savedPlace puts LAT, LNG and Jakarta Pusat in the session, so the map opens on them.
        PrayHost.savedPlace()
        val session = DataSession()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.ivSettings.performClick()
        val settings = PrayHost.next(home, SettingsActivity::class.java)
        settings.binding.menuLocation.findViewById<View>(R.id.tv_action).performClick()
        PrayHost.idleUntil { settings.supportFragmentManager.fragments.any { it is LocationChooserV2Dialog } }
        // single() also asserts that exactly one chooser is open.
        settings.supportFragmentManager.fragments.filterIsInstance<LocationChooserV2Dialog>().single()
            .requireView().findViewById<View>(R.id.btn_manual).performClick()
        val map = PrayHost.next(settings, ChangeLocationActivity::class.java)
        // The map opens on the saved place and names it.
        PrayHost.idleUntil { map.binding.tvTitle.text.isNotEmpty() }
        assertEquals("Jakarta Pusat", map.binding.tvTitle.text.toString())

        // Drag the map down and left a little (the cross moves north-east), then save the point under it.
        val mapView = map.supportFragmentManager.findFragmentById(R.id.mapView)!!.requireView()
        // Every event uses 0 for downTime, eventTime and metaState; only the action and position
        // change.
        fun touch(action: Int, x: Float, y: Float) =
            mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 100f, 100f)
        // The pointer moves from 100,100 to 60,140, which is 40 px left and 40 px down. LAT is
        // negative, so moving north gives a latitude closer to zero and therefore greater than
        // LAT.
        touch(android.view.MotionEvent.ACTION_MOVE, 60f, 140f)
        touch(android.view.MotionEvent.ACTION_UP, 60f, 140f)
        // Save is tapped only after the screen enables it.
        PrayHost.idleUntil { map.binding.btnSimpan.isEnabled }
        map.binding.btnSimpan.performClick()
        // Polls until the latitude leaves LAT, the point the map opened on.
        PrayHost.idleUntil { session.getCoordinate()!!.latitude != PrayHost.LAT }

        val saved = session.getCoordinate()!!
        org.junit.Assert.assertTrue(saved.toString(), saved.latitude > PrayHost.LAT && saved.longitude > PrayHost.LNG)
        // Saving also finishes the map screen.
        org.junit.Assert.assertTrue(map.isFinishing)
    }
}
