/*
 * Checks the flags PrayScheduleItem derives from its chosen sounds and from the global adzan
 * switch. Each test starts from a freshly built Hawk. The first test writes the switch through
 * SessionHelper under isAdzanEnabledKey and then reads isAdzanActive on the same, already built
 * item again. That shows the flag is evaluated on each read, not fixed when the item is
 * constructed.
 */
package id.valvovan.data.model

import android.app.Application
import com.orhanobut.hawk.Hawk
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.data.remote.response.Adzan
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the alarm receiver and AdzanService read from a prayer's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrayScheduleItemTest {

    /**
     * Only type varies between sounds; every other field is a fixed value, so each assertion below
     * depends on type alone.
     */
    private fun sound(type: String) = Adzan(
        code = "beep_3", created_at = 0, desc = "", file = "", file_ext = "", file_m4r = "",
        group = emptyList(), has_ext = false, id = "1", is_active = true, name = "Beep",
        seq = 1, type = type, updated_at = 0
    )

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
    }

    @Test
    fun homeAdzanSwitchTurnsTheAdzanOfEveryPrayerOff() {
        val item = PrayScheduleItem(name = "dzuhur", notificationAudio = sound("adzan"))
        assertTrue(item.isAdzanActive)

        // HomeViewModel.setAdzanNotification(false)
        SessionHelper().addSession("isAdzanEnabledKey", false)

        assertFalse(item.isAdzanActive)
    }

    @Test
    fun soundTypeDecidesWhatIsPosted() {
        // A sound of type off makes the adzan inactive, while type silent sets isAdzanSilent
        // instead.
        assertFalse(PrayScheduleItem(name = "ashar", notificationAudio = sound("off")).isAdzanActive)
        assertTrue(PrayScheduleItem(name = "ashar", notificationAudio = sound("silent")).isAdzanSilent)
        // no reminder sound chosen: the pre-adzan notification stays quiet
        assertTrue(PrayScheduleItem(name = "ashar").isPreSilent)
        // Choosing a reminder sound of type beep clears isPreSilent, the opposite of leaving
        // notificationPreAudio unset.
        assertFalse(PrayScheduleItem(name = "ashar", notificationPreAudio = sound("beep")).isPreSilent)
    }
}
