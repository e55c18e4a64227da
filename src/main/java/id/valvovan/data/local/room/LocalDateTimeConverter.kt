/*
 * Room converter that stores Joda LocalDateTime values as ISO-8601 text and parses them back,
 * passing null through unchanged in both directions.
 */
package id.valvovan.data.local.room

import androidx.room.TypeConverter
import org.joda.time.LocalDateTime

object LocalDateTimeConverter {

    @TypeConverter
    fun toDate(dateString: String?): LocalDateTime? {
        return dateString?.let { LocalDateTime.parse(it) }
    }

    @TypeConverter
    fun toDateString(date: LocalDateTime?): String? {
        return date?.toString()
    }
}
