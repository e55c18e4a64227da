/*
 * Room DAO for the pray_time table. Its Flow queries re-emit whenever the table changes and filter
 * by date, calculation method, coordinates or a time window, while the suspend calls read, bulk
 * insert or clear rows.
 */
package id.valvovan.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.valvovan.data.local.model.PrayTimeEntity
import kotlinx.coroutines.flow.Flow
import org.joda.time.LocalDateTime

@Dao
interface PrayTimeDao {
    /**
     * Coordinates are matched by exact Double equality, so callers must pass the same values that
     * were stored.
     */
    @Query("select * from pray_time where date= :date and method = :methodCode and lat = :lat and lng = :lng")
    fun getPrayTimes(
        date: String,
        methodCode: String,
        lat: Double,
        lng: Double
    ): Flow<List<PrayTimeEntity>>

    @Query("select * from pray_time where date = :date")
    fun getTodayPrayTime(date: String): Flow<List<PrayTimeEntity>>

    /**
     * The time bounds become text through LocalDateTimeConverter, so between compares strings,
     * which follows time order only while every stored value has the same format.
     */
    @Query("select * from pray_time where timestamp between :now and :next and method = :methodCode and lat = :lat and lng = :lng")
    fun getNextPrayTimeList(
        now: LocalDateTime,
        next: LocalDateTime,
        methodCode: String,
        lat: Double,
        lng: Double
    ): Flow<List<PrayTimeEntity>>

    @Query("SELECT * FROM pray_time where timestamp between :now and :next and method = :methodCode order by timestamp limit 1")
    fun getNextPray(
        now: LocalDateTime,
        next: LocalDateTime,
        methodCode: String
    ): Flow<PrayTimeEntity>

    @Query("SELECT * FROM pray_time")
    suspend fun getAllPrayTime(): List<PrayTimeEntity>


    /**
     * REPLACE overwrites rows whose primary key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<PrayTimeEntity>)


    @Query("DELETE FROM pray_time")
    suspend fun deleteAll()
}
