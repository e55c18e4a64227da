package id.valvovan.app.presentation.quran

import android.view.View
import id.valvovan.app.AppRun
import id.valvovan.app.presentation.player.SurahMurottalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
class SurahMurottalTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Home's murottal entry lists the 114 surahs on screen, without the empty state; a search
     * that matches no surah shows the empty state instead.
     */
    @Test
    fun listsTheSurahsAndShowsTheEmptyStateOnlyForASearchWithoutResult() {
        val home = startHome()
        home.binding.clMurottal.performClick()
        val murottal = AppRun.next(home, SurahMurottalActivity::class.java)

        with(murottal.binding) {
            waitUntil("the surahs on screen") { rvContent.adapter?.itemCount == 114 && rvContent.childCount > 0 }
            assertEquals(View.GONE, groupEmpty.visibility)
            AppRun.screenshot(murottal, "surah-murottal")

            etSearch.setText("zzz")
            waitUntil("the empty state") { tvTitleEmpty.isShown }
            assertEquals(0, rvContent.adapter?.itemCount)
            AppRun.screenshot(murottal, "surah-murottal-not-found")
        }
    }

    /**
     * However often it comes back to the front, the screen puts one listener on the player, and
     * once left it lets go of the player and of the player service.
     */
    @Test
    fun leftScreenLetsGoOfThePlayerAndItsService() {
        val home = startHome()
        home.binding.clMurottal.performClick()
        val screen = Robolectric.buildActivity(SurahMurottalActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitUntil("the player service") { screen.get().playerService != null }
        val player = screen.get().playerService!!.player
        fun listeners() = player.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .get(player).let { it.javaClass.getMethod("size").invoke(it) as Int }
        val whileShown = listeners()
        val bound = shadowOf(AppRun.app).boundServiceConnections.size

        screen.pause().resume().pause().resume()
        assertEquals(whileShown, listeners())
        screen.pause().stop().destroy()
        assertEquals(whileShown - 1, listeners())
        assertEquals(bound - 1, shadowOf(AppRun.app).boundServiceConnections.size)
    }
}
