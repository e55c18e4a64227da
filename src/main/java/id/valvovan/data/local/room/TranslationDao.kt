/*
 * Queries and clears rows of the translation table, which are keyed by ayah and edition code.
 */
package id.valvovan.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import id.valvovan.data.local.model.TranslationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslationDao {
    @Insert
    suspend fun insertAll(data: List<TranslationEntity>)

    @Query("""
select * from translation where ayah = :ayahId and code = :edition
""")
    fun getTranslationByAyah(ayahId: Int, edition: String ="K19"): LiveData<TranslationEntity>

    // Only for downloaded translations
    @Query("SELECT * FROM translation GROUP BY code")
    fun getDownloaded(): Flow<List<TranslationEntity>>

    @Query("DELETE FROM translation WHERE code = :code")
    suspend fun deleteAll(code: String)

    /**
     * Higher ids come first, and callers that leave out edition get the default code.
     */
    @Query("select * from translation WHERE code = :edition ORDER BY id DESC")
    fun getTranslations(edition: String="K19"):LiveData<List<TranslationEntity>>
}
