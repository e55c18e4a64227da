/*
 * Checks that the qibla icon on Home opens QiblaActivity and that, once computed, the direction
 * text shows the bearing for the saved place.
 */
package id.valvovan.app.presentation.qibla

import android.view.View
import id.valvovan.app.R
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.pray.PrayHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QiblaActivityTest {

    @After
    fun tearDown() {
        PrayHost.stop()
        stopKoin()
    }

    @Test
    fun homeOpensTheCompassWithTheBearingFromTheDevicesPosition() {
        PrayHost.start()
        // A saved place gives the screen a position to compute the bearing from.
        PrayHost.savedPlace()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.layoutHighlight.findViewById<View>(R.id.iv_qibla).performClick()
        val qibla = PrayHost.next(home, QiblaActivity::class.java)

        // The text is filled in asynchronously, so the test waits until it is non-empty.
        PrayHost.idleUntil { qibla.binding.direction.text.isNotEmpty() }
        assertEquals("Arah kiblat 295.1° dari utara", qibla.binding.direction.text.toString())
    }
}
