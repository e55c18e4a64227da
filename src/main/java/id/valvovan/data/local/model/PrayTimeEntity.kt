package id.valvovan.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.LocalDateTime

/**
 * One prayer time of one day. Rows from the API are found again by date (dd-MM-yyyy), method and
 * the exact coordinate they were fetched for; the next-prayer queries range over timestamp, which
 * LocalDateTimeConverter stores as ISO text so that text order is time order.
 */
@Entity(tableName = "pray_time")
data class PrayTimeEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    // Position within the day, imsak 0 to isya 7.
    @ColumnInfo(name = "order_index") val order: Int = 0,
    @ColumnInfo(name = "name") val name: String = "",
    @ColumnInfo(name = "date") val date: String = "",
    @ColumnInfo(name = "time") val time: String = "",
    @ColumnInfo(name = "method") val method: String = "",
    @ColumnInfo(name = "lat") val lat: Double = 0.0,
    @ColumnInfo(name = "lng") val lng: Double = 0.0,
    // Placeholder rows ("default") carry no real time; their screens print a dash instead.
    @ColumnInfo(name = "timestamp") val datetime: LocalDateTime = LocalDateTime.now()
) {
    /**
     * The form kept for the sticky notification: name and clock time, e.g. "subuh 04:35".
     */
    fun mapToString(): String = "$name ${datetime.toString("HH:mm")}"
}
