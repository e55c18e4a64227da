package id.valvovan.data.utils

import kotlin.math.floor

object Util {
    /**
     * Hours of the day (e.g. 4.5833) as "HH:mm", rounded to the nearest minute.
     */
    fun toTime24(time: Double): String {
        val minutes = floor(time * 60 + 0.5).toInt().mod(24 * 60)
        return String.format("%02d:%02d", minutes / 60, minutes % 60)
    }
}
