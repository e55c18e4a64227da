/*
 * Room database holding only the pray_time table at schema version 7, with LocalDateTimeConverter
 * registered so LocalDateTime fields and query arguments are stored as text.
 */
package id.valvovan.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import id.valvovan.data.local.model.PrayTimeEntity

@Database(
    entities = [
        PrayTimeEntity::class
    ],
    version = 7
)
@TypeConverters(LocalDateTimeConverter::class)
abstract class PrayTimeDatabase : RoomDatabase() {
    abstract fun prayTimeDao(): PrayTimeDao
}
