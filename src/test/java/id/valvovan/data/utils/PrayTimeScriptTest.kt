/*
 * Compares PrayTimeScript's times with the Adhan library's PrayerTimes for the same coordinates,
 * date and fajr/isha angles, allowing one minute either way. It also checks that imsak and dhuha
 * are derived from fajr and sunrise. A second test sets isha as a fixed 90 minutes after maghrib.
 * Both sides are formatted as HH:mm in Asia/Jakarta and compared as minutes since midnight.
 */
package id.valvovan.data.utils

import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The local calculator (used when the method is not downloaded) for Jakarta on 1 March 2024,
 * with the Kemenag angles the method list gives (fajr 20°, isha 18°).
 */
class PrayTimeScriptTest {

    private val jakarta = TimeZone.getTimeZone("Asia/Jakarta")
    /**
     * clear() drops the current time of day so the calendar holds midnight of the date. The month
     * is zero-based, so 2 is March.
     */
    private val day = GregorianCalendar(jakarta).apply { clear(); set(2024, 2, 1) }
    private val location = Location(-6.2, 106.816666, 10.0)

    /**
     * Turns "HH:mm" into minutes since midnight, e.g. "04:38" gives 4*60 + 38 = 278. It expects
     * two-digit hours.
     */
    private fun minutes(hhmm: String) = hhmm.substring(0, 2).toInt() * 60 + hhmm.substring(3).toInt()

    private fun clock(date: Date) = SimpleDateFormat("HH:mm").apply { timeZone = jakarta }.format(date)

    /**
     * Passes when the difference is at most one minute, so 04:37 against 04:38 passes and 04:36
     * fails. Minutes are not compared across midnight.
     */
    private fun assertWithinAMinute(expected: String, actual: String) =
        assertTrue("$actual is not within a minute of $expected", Math.abs(minutes(expected) - minutes(actual)) <= 1)

    @Test
    fun anglesFromTheMethodGiveTheLocalTimesOfTheDay() {
        // Starts from Method.MWL and overrides only the fajr and isha angles, so every other
        // setting stays as MWL gives it.
        val script = PrayTimeScript(Method.MWL).apply {
            adjust(PrayTimeScript.Time.FAJR, Configuration.angle(20.0))
            adjust(PrayTimeScript.Time.ISHA, Configuration.angle(18.0))
        }
        val times = script.getTimes(day, location).mapValues { Util.toTime24(it.value) }
        // CalculationParameters(20.0, 18.0) sets only the fajr and isha angles and leaves the rest
        // at Adhan's own values. Asr and maghrib therefore match only if MWL's other settings give
        // the same times within a minute.
        val adhan = PrayerTimes(Coordinates(-6.2, 106.816666), DateComponents(2024, 3, 1), CalculationParameters(20.0, 18.0))

        assertWithinAMinute(clock(adhan.fajr), times.getValue(PrayTimeScript.Time.FAJR))
        assertWithinAMinute(clock(adhan.sunrise), times.getValue(PrayTimeScript.Time.SUNRISE))
        assertWithinAMinute(clock(adhan.dhuhr), times.getValue(PrayTimeScript.Time.DHUHR))
        assertWithinAMinute(clock(adhan.asr), times.getValue(PrayTimeScript.Time.ASR))
        assertWithinAMinute(clock(adhan.maghrib), times.getValue(PrayTimeScript.Time.MAGHRIB))
        assertWithinAMinute(clock(adhan.isha), times.getValue(PrayTimeScript.Time.ISHA))
        // Imsak and dhuha follow the server schedule's rule: subuh - 11 min, terbit + 20 min.
        assertEquals(minutes(times.getValue(PrayTimeScript.Time.FAJR)) - 11, minutes(times.getValue(PrayTimeScript.Time.IMSAK)))
        assertEquals(minutes(times.getValue(PrayTimeScript.Time.SUNRISE)) + 20, minutes(times.getValue(PrayTimeScript.Time.DHUHA)))
    }

    @Test
    fun ishaGivenInMinutesFollowsMaghrib() {
        val script = PrayTimeScript(Method.MAKKAH).apply {
            // Configuration.minutes(90.0) makes isha a fixed offset after maghrib instead of an
            // angle below the horizon.
            adjust(PrayTimeScript.Time.ISHA, Configuration.minutes(90.0))
        }
        val times = script.getTimes(day, location).mapValues { Util.toTime24(it.value) }
        // Takes 90 minutes off isha and reformats the result as HH:mm to compare it with maghrib.
        // E.g. isha 19:45 gives 1185 - 90 = 1095, which formats as "18:15".
        assertWithinAMinute(times.getValue(PrayTimeScript.Time.MAGHRIB), times.getValue(PrayTimeScript.Time.ISHA).let {
            val m = minutes(it) - 90
            String.format("%02d:%02d", m / 60, m % 60)
        })
    }
}
