package id.valvovan.app.presentation.settings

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
class SettingsTest {

    @After
    fun tearDown() {
        PrayHost.stop()
        stopKoin()
    }

    @Test
    fun settingsShowTheSavedPlaceAndAboutTheInstalledVersion() {
        PrayHost.start()
        PrayHost.savedPlace()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.ivSettings.performClick()
        val settings = PrayHost.next(home, SettingsActivity::class.java)
        assertEquals("Jakarta Pusat", settings.binding.menuLocation.findViewById<android.widget.TextView>(id.valvovan.app.R.id.tv_title).text)

        settings.binding.menuAbout.performClick()
        val about = PrayHost.next(settings, AboutActivity::class.java)
        assertEquals("1.5.2", about.binding.tvVersion.text.toString())
    }
}
