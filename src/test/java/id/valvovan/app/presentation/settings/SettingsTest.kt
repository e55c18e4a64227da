package id.valvovan.app.presentation.settings

import android.view.View
import id.valvovan.app.AppRun
import id.valvovan.app.presentation.appupdate.AppUpdateDialog
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.pray.PrayHost
import org.junit.After
import id.valvovan.stubs.server.StandInServer
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        // Both PrayHost and Koin are torn down after each test, since every test here starts
        // PrayHost again.
        PrayHost.stop()
        stopKoin()
    }

    /** Home's settings icon opens the settings screen. */
    private fun openSettings(): SettingsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.ivSettings.performClick()
        return PrayHost.next(home, SettingsActivity::class.java)
    }

    private fun openAbout(settings: SettingsActivity): AboutActivity {
        settings.binding.menuAbout.performClick()
        return PrayHost.next(settings, AboutActivity::class.java)
    }

    @Test
    fun settingsShowTheSavedPlaceAndAboutTheInstalledVersion() {
        PrayHost.start()
        PrayHost.savedPlace()
        val settings = openSettings()
        assertEquals("Jakarta Pusat", settings.binding.menuLocation.findViewById<android.widget.TextView>(id.valvovan.app.R.id.tv_title).text)

        val about = openAbout(settings)
        assertEquals("1.5.2", about.binding.tvVersion.text.toString())
    }

    /** Job 14's update prompt: a newer release on the server is offered in About, with its sheet. */
    @Test
    fun aNewerReleaseOnTheServerIsOfferedInAbout() {
        val data = Files.createTempDirectory("server-data").toFile()
        // The relative path resolves against the test's working directory; writing to the copy
        // leaves the shared stub data unchanged for other tests.
        File("stubs/server/data").copyRecursively(data)
        File(data, "app-version.json").writeText("""{"id": "ver-54", "code": 54, "name": "1.6.0", "content": "<p>Baru</p>"}""")
        val server = AppRun.pointAt(StandInServer.start(0, data.toPath()))
        PrayHost.start()
        val about = openAbout(openSettings())

        // The release check answers asynchronously, so the update container is polled rather than
        // checked once.
        assertTrue(PrayHost.idleUntil { about.binding.containerUpdate.visibility == View.VISIBLE })
        assertTrue(about.binding.btnUpdate.text.contains("1.6.0"))
        about.binding.btnUpdate.performClick()
        assertTrue(PrayHost.idleUntil { about.supportFragmentManager.fragments.any { it is AppUpdateDialog } })
        server.stop()
    }
}
