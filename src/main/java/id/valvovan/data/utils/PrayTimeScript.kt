package id.valvovan.data.utils

import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Local prayer-time calculation, used when the chosen method is not downloaded from the server.
 * The astronomy is the adhan library's; dhuhr is the sun's transit and maghrib is sunset.
 * Elevation is not used (adhan computes at sea level; at 10 m the difference is under a minute).
 */
class PrayTimeScript(method: Method) {

    enum class Time { IMSAK, FAJR, SUNRISE, DHUHA, DHUHR, ASR, SUNSET, MAGHRIB, ISHA }

    private var fajr = method.fajr
    private var isha = method.isha

    /**
     * Replaces the fajr or isha rule; other times have no rule to change.
     */
    fun adjust(time: Time, configuration: Configuration) {
        when (time) {
            Time.FAJR -> fajr = configuration
            Time.ISHA -> isha = configuration
            else -> Unit
        }
    }

    /**
     * Times of the calendar's day at the location, in hours of the calendar's time zone.
     */
    fun getTimes(date: GregorianCalendar, location: Location): Map<Time, Double> {
        val parameters = if (isha.isMinutes) CalculationParameters(fajr.value, isha.value.roundToInt())
        else CalculationParameters(fajr.value, isha.value)
        val times = PrayerTimes(
            Coordinates(location.latitude, location.longitude),
            DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)),
            parameters
        )
        val zone = date.timeZone
        // Imsak and dhuha follow the same offsets as the server's schedule (see parseToLocalDateTime):
        // 11 minutes before subuh and 20 minutes after sunrise.
        return mapOf(
            Time.IMSAK to times.fajr.toHours(zone) - 11 / 60.0,
            Time.FAJR to times.fajr.toHours(zone),
            Time.SUNRISE to times.sunrise.toHours(zone),
            Time.DHUHA to times.sunrise.toHours(zone) + 20 / 60.0,
            Time.DHUHR to times.dhuhr.toHours(zone),
            Time.ASR to times.asr.toHours(zone),
            Time.SUNSET to times.maghrib.toHours(zone),
            Time.MAGHRIB to times.maghrib.toHours(zone),
            Time.ISHA to times.isha.toHours(zone)
        )
    }

    private fun Date.toHours(zone: TimeZone): Double {
        val calendar = Calendar.getInstance(zone).apply { time = this@toHours }
        return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0 +
            calendar.get(Calendar.SECOND) / 3600.0
    }
}
