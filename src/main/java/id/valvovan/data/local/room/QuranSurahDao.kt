/*
 * Stores surah rows in quran_surah and reads them back sorted by ascending id.
 */
package id.valvovan.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.valvovan.data.local.model.QuranSurahEntity

@Dao
interface QuranSurahDao {
    /**
     * REPLACE lets a repeated load overwrite surahs that share a primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<QuranSurahEntity>)

    @Query("SELECT * FROM quran_surah ORDER BY id ASC")
    fun getQuranSurah(): LiveData<List<QuranSurahEntity>>
}
