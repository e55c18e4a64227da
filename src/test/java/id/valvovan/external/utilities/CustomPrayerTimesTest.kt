package id.valvovan.external.utilities

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Prayer
import com.batoulapps.adhan.data.DateComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class CustomPrayerTimesTest {

    // Jakarta, 1 March 2024, Singapore/Kemenag-like parameters
    private val times = CustomPrayerTimes(
        Coordinates(-6.2, 106.816666),
        DateComponents(2024, 3, 1),
        CalculationMethod.SINGAPORE.parameters
    )

    private fun at(prayer: Prayer, offsetMinutes: Long) =
        Date(times.timeForPrayer(prayer).time + offsetMinutes * 60_000)

    @Test
    fun currentAndNextPrayerFollowTheDay() {
        // before fajr: nothing current, fajr next
        assertEquals(Prayer.NONE, times.currentPrayer(at(Prayer.FAJR, -1)))
        assertEquals(Prayer.FAJR, times.nextPrayer(at(Prayer.FAJR, -1)))
        // the moment a prayer begins it is current (equality included)
        assertEquals(Prayer.FAJR, times.currentPrayer(at(Prayer.FAJR, 0)))
        assertEquals(Prayer.DHUHR, times.nextPrayer(at(Prayer.FAJR, 0)))
        // sunrise is never current nor next: fajr stays current until dhuhr
        assertEquals(Prayer.FAJR, times.currentPrayer(at(Prayer.SUNRISE, 5)))
        assertEquals(Prayer.DHUHR, times.nextPrayer(at(Prayer.SUNRISE, 5)))
        assertEquals(Prayer.ASR, times.currentPrayer(at(Prayer.ASR, 1)))
        assertEquals(Prayer.MAGHRIB, times.nextPrayer(at(Prayer.ASR, 1)))
        // after isha no next prayer remains for the day
        assertEquals(Prayer.ISHA, times.currentPrayer(at(Prayer.ISHA, 1)))
        assertEquals(Prayer.NONE, times.nextPrayer(at(Prayer.ISHA, 1)))
    }

    @Test
    fun timeForPrayerGivesNullForNone() {
        assertNull(times.timeForPrayer(Prayer.NONE))
        assertEquals(times.sunrise, times.timeForPrayer(Prayer.SUNRISE))
    }
}
