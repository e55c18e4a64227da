/*
 * Inserts and deletes rows of the translation_text table.
 */
package id.valvovan.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import id.valvovan.data.local.model.TranslationTextEntity

@Dao
interface TranslationTextDao {
    @Insert
    suspend fun insertAll(data: List<TranslationTextEntity>)

    @Query("DELETE FROM translation_text")
    suspend fun deleteAll(code: String)

    /**
     * The argument is a LIKE pattern matched against id, so any % or _ in it acts as a wildcard.
     */
    @Query("DELETE FROM translation_text WHERE id LIKE :code")
    suspend fun deleteByCode(code: String)
}
