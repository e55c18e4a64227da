package id.valvovan.app

import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (tools/start.sh): the stand-in server, then ValvoVanApp and the manifest's launcher
 * activity; every screen reached is saved as target/screens/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's width, and tall enough that a screenshot holds the whole screen
@Config(qualifiers = "w411dp-h1600dp")
class StartApp {
    @Test
    fun start() {
        AppRun.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java, AppRun.launcherIntent()).setup().get()
        println("started: ${AppRun.screenshot(splash, "1-splash")}")
        val home = AppRun.next(splash, HomeActivity::class.java)
        AppRun.idleUntil(5_000) { false }
        println("reached: ${AppRun.screenshot(home, "2-home")}")
    }
}
