/*
 * Robolectric tests that drive the prayer settings screen the way a user reaches it and check that
 * each choice is both stored and shown. setUp starts PrayHost, saves a place with the SINGAPORE
 * calculation and seeds the adjustment and calculation tables. It then waits until DataSession
 * returns both lists, walks Home → schedule → settings menu, and keeps the resulting activity in
 * setting. Each test taps one row or switch and asserts on DataSession and on the row's visible
 * text. Dialog choices go through dialogRows, which lays out the dialog's RecyclerView so its rows
 * exist as child views.
 */
package id.valvovan.app.presentation.pray

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.pray.dialog.adjustment.PrayTimeAdjustmentActivity
import id.valvovan.app.presentation.pray.setting.PraySettingActivity
import id.valvovan.data.local.room.prePopulatePrayTimeCalculationData
import id.valvovan.data.local.room.prepopulateAdjustmentData
import id.valvovan.data.local.session.DataSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The prayer settings screen, reached Home → schedule → its settings menu item.
 */
@RunWith(RobolectricTestRunner::class)
class PraySettingTest {

    /**
     * Assertions read the saved values back through this session object rather than through the
     * activity.
     */
    private val session = DataSession()
    /**
     * Assigned only at the end of setUp; being lateinit, any read before that throws.
     */
    private lateinit var setting: PraySettingActivity

    @Before
    fun setUp() {
        // The host is started before the place is saved, and the place gets a calculation method
        // before the seed data and Home are built.
        PrayHost.start()
        PrayHost.savedPlace().setPrayTimeCalc(PrayHost.SINGAPORE)
        // What the splash seeds on the first run, from the app's assets.
        val app = RuntimeEnvironment.getApplication()
        prepopulateAdjustmentData(app)
        prePopulatePrayTimeCalculationData(app)
        // Seeding may finish off the main thread; idleUntil keeps the test waiting until both
        // lists are non-empty, so later dialogs have rows to show.
        PrayHost.idleUntil { session.getTimeAdjustmentData().isNotEmpty() && session.getPrayTimeCalcList().isNotEmpty() }

        // setup() runs the activity through create, start and resume, so its views are laid out
        // and accept clicks.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.layoutPray.findViewById<View>(R.id.cv_pray_time).performClick()
        val schedule = PrayHost.next(home, PrayScheduleActivity::class.java)
        // Dispatches the options item as if tapped, which must start the settings activity that
        // the next line picks up.
        shadowOf(schedule).clickMenuItem(R.id.menu_setting)
        setting = PrayHost.next(schedule, PraySettingActivity::class.java)
    }

    @After
    fun tearDown() {
        // PrayHost is stopped before Koin, and both run after every test so the next one starts
        // from a fresh host and container.
        PrayHost.stop()
        stopKoin()
    }

    /**
     * Every toggle row in the settings layout carries its switch under the same id, sw_action.
     */
    private fun View.switch() = findViewById<CompoundButton>(R.id.sw_action)

    /** The rows of the dialog the activity shows now, laid out. */
    private fun dialogRows(): List<View> {
        // The dialog fragment is committed asynchronously, so the test waits until the fragment
        // manager holds one.
        PrayHost.idleUntil { setting.supportFragmentManager.fragments.any { it is DialogFragment } }
        // last() takes the most recently added dialog when more than one is present.
        val dialog = setting.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        PrayHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes UNSPECIFIED specs, and the 1080×6000 layout gives every row room;
        // without a layout pass childCount is 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Matches a row whose title or subtitle equals the text exactly; first throws
     * NoSuchElementException if none does, failing the test.
     */
    private fun List<View>.click(text: String) = first { row ->
        listOf(R.id.tv_title, R.id.tv_sub_title).any { row.findViewById<TextView>(it).text == text }
    }.performClick()

    @Test
    fun forcedAdzanIsSwitchedOnAndSaved() {
        // The flag is checked right after the click with no idling, so the save must happen
        // synchronously.
        setting.binding.menuForceNotification.switch().performClick()
        assertTrue(session.isForceNotification())
    }

    @Test
    fun theStickyNotificationGoesAndComesBackWithItsSwitch() {
        val notifications = setting.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Shown means the shadow manager still holds a notification under that id.
        fun shown() = shadowOf(notifications).getNotification(20220312) != null
        val sticky = setting.binding.menuViewStickyNotification.switch()
        // The switch starts checked, so the first click turns the sticky notification off.
        assertTrue(sticky.isChecked)

        sticky.performClick()
        // Turning it off must remove the notification and clear the stored flag at once.
        assertTrue(!shown() && !session.isStickyStateEnabled())

        sticky.performClick()
        // Turning it back on may post its work, so this waits; idleUntil's Boolean result is what
        // gets asserted.
        assertTrue(PrayHost.idleUntil { shown() })
    }

    @Test
    fun choosingAnotherMethodSavesItAndItsName() {
        setting.binding.menuViewCalcPrayTime.findViewById<View>(R.id.root).performClick()
        dialogRows().click("Muslim World League")

        // The stored code is the constant-style name, while the subtitle shows the readable name.
        assertEquals("MUSLIM_WORLD_LEAGUE", session.getPrayTimeCalc().code)
        assertEquals("Muslim World League", setting.binding.menuViewCalcPrayTime.findViewById<TextView>(R.id.tv_subtitle).text)
    }

    @Test
    fun theHijriDateIsShiftedByTheChosenDays() {
        setting.binding.menuViewAdjustHijrDate.findViewById<View>(R.id.root).performClick()
        dialogRows().click("+1 hari")

        // "+1 hari" is saved as the number 1 and shown in the subtitle as "Maju 1 hari".
        assertEquals(1, session.getHijrDateAdj().value)
        assertEquals("Maju 1 hari", setting.binding.menuViewAdjustHijrDate.findViewById<TextView>(R.id.tv_subtitle).text)
    }

    @Test
    fun theHijriCalculationChoiceIsSavedAndShown() {
        setting.binding.menuViewCalcHijrDate.findViewById<View>(R.id.root).performClick()
        dialogRows().click("Umm Al Qura")

        // Choosing "Umm Al Qura" stores 1 as the Hijri calculation value.
        assertEquals(1, session.getHijrDateCalc().value)
        assertEquals("Umm Al Qura", setting.binding.menuViewCalcHijrDate.findViewById<TextView>(R.id.tv_subtitle).text)
    }

    @Test
    fun aPrayerTimeIsMovedByTheChosenMinutes() {
        setting.binding.menuViewAdjustPrayTime.findViewById<View>(R.id.root).performClick()
        val adjustment = PrayHost.next(setting, PrayTimeAdjustmentActivity::class.java)
        val list = adjustment.binding.rvPrayTime
        // The adjustment list is expected to hold exactly 8 rows.
        PrayHost.idleUntil { list.adapter!!.itemCount == 8 }
        // Lays the list out again on every call, so the row returned reflects the adapter's latest
        // binding.
        fun dzuhur(): View {
            list.measure(0, 0); list.layout(0, 0, 1080, 6000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_title).text == "Dzuhur" }
        }
        // Holds the time as HH:mm text, parsed at the end to compute the expected time.
        val before = dzuhur().findViewById<TextView>(R.id.tv_subtitle).text.toString()

        dzuhur().performClick()
        PrayHost.idleUntil { adjustment.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = adjustment.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val choices = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        PrayHost.idleUntil { (choices.adapter?.itemCount ?: 0) > 0 }
        choices.measure(0, 0); choices.layout(0, 0, 1080, 6000)
        (0 until choices.childCount).map { choices.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_sub_title).text == "+2 menit" }.performClick()

        // The right-hand text shows the chosen offset once the list has rebound.
        PrayHost.idleUntil { dzuhur().findViewById<TextView>(R.id.tv_right_text).text == "+2 menit" }
        assertEquals(2, session.getPrayTimeAdj().first { it.name == "dzuhur" }.value)
        val after = dzuhur().findViewById<TextView>(R.id.tv_subtitle).text.toString()
        // Example: a before time of "12:05" must read "12:07" afterwards.
        assertEquals(org.joda.time.LocalTime.parse(before).plusMinutes(2).toString("HH:mm"), after)
    }
}
