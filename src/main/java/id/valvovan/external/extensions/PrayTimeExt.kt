/*
 * Computes adhan prayer times for the given coordinates, by default with the OTHER calculation
 * method, and classifies prayer names.
 */
package id.valvovan.external.extensions

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents

fun getPrayerTimesByLocation(
    latitude: Double,
    longitude: Double,
    param: CalculationParameters = CalculationMethod.OTHER.parameters
): PrayerTimes {
    // Prayer times are computed for today's date.
    return PrayerTimes(
        Coordinates(latitude, longitude),
        DateComponents.from(getCalendarInstance().time),
        param
    )
}

/**
 * Prints prayer times for a fixed sample point.
 */
fun main() {
    val sampleData = getPrayerTimesByLocation(-6.9373259, 107.6308758)
    print(sampleData)
}

/**
 * Matching ignores case; the five listed names give the adzan type, and any other name, including
 * an empty one, gives the reminder type.
 */
fun getPrayerType(name: String): String {
    when (name.lowercase()) {
        "subuh" -> return "id.valvovan.adzan"
        "dzuhur" -> return "id.valvovan.adzan"
        "ashar" -> return "id.valvovan.adzan"
        "maghrib" -> return "id.valvovan.adzan"
        "isya" -> return "id.valvovan.adzan"
    }
    return "id.valvovan.reminder"
}
