/*
 * Reads and writes the quran_ar_doto table of ayah rows. It can return every row, or filter them
 * by surah, page, page_md, id or an ayah range. Reads return LiveData or Flow, so results arrive
 * asynchronously and are emitted again when the table changes. Only insertAll is a suspend call.
 * Most reads sort by surah and then ayah, so a list runs in reading order even when it crosses a
 * surah boundary.
 */
package id.valvovan.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import id.valvovan.data.local.model.QuranAyahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import kotlinx.coroutines.flow.Flow

@Dao
interface QuranAyahDao {

    /**
     * No conflict strategy is set, so a duplicate primary key aborts the insert with an exception
     * and the whole batch is rolled back.
     */
    @Insert
    suspend fun insertAll(data: List<QuranAyahEntity>)

    @Query("SELECT * FROM quran_ar_doto ORDER BY surah ASC, ayah ASC")
    fun getQuranAyah(): LiveData<List<QuranAyahEntity>>

    @Query("SELECT * FROM quran_ar_doto WHERE surah = :surahId ORDER BY ayah ASC")
    fun getQuranAyahBySurahId(surahId: Int): LiveData<List<QuranAyahEntity>>

    /**
     * Rows are sorted by id instead of by surah and ayah, so the order within a page follows the
     * row ids.
     */
    @Query("SELECT * FROM quran_ar_doto WHERE page = :page ORDER BY id ASC")
    fun getQuranByPage(page: Int): Flow<List<QuranAyahEntity>>

    @Transaction
    @Query("SELECT * FROM quran_ar_doto WHERE page = :page ORDER BY surah ASC, ayah ASC")
    fun getTranslatedQuranAyahPage(
        edition: String,
        page: Int
    ): Flow<List<TranslatedQuranAyah>>

    @Query("SELECT * FROM quran_ar_doto")
    fun getTranslatedQuranAyah(
        edition: String
    ): LiveData<List<TranslatedQuranAyah>>

    @Query("SELECT * FROM quran_ar_doto")
    fun getTranslatedQuranAyahFlow(
        edition: String
    ): Flow<List<TranslatedQuranAyah>>


    @Query("SELECT * FROM quran_ar_doto WHERE page_md = :page ORDER BY surah ASC, ayah ASC")
    fun getTranslatedQuranAyahPageMd(  edition: String,
                                       page: Int):  Flow<List<TranslatedQuranAyah>>

    /**
     * At most one row matches; when no row has that id, the LiveData holds null.
     */
    @Query("SELECT * FROM quran_ar_doto WHERE id = :id LIMIT 1")
    fun getTranslatedAyah(
        edition: String,
        id: Int,
    ): LiveData<TranslatedQuranAyah>

    /**
     * BETWEEN is inclusive: surahID 1 with ayahStart 1 and ayahEnd 7 returns ayahs 1 through 7,
     * and a start above the end returns an empty list.
     */
    @Query("""
    SELECT * FROM quran_ar_doto 
    WHERE surah = :surahID 
    AND ayah BETWEEN :ayahStart AND :ayahEnd 
    ORDER BY surah ASC, ayah ASC
""")
    fun getTafsirWithTranslationBetweenAyah(
        surahID: Int,
        ayahStart: Int,
        ayahEnd: Int,
        edition: String
    ): LiveData<List<TranslatedQuranAyah>>


    @Query("""
    SELECT * FROM quran_ar_doto 
    WHERE surah = :id
    ORDER BY surah ASC, ayah ASC
""")
    fun getTafsirWithTranslationBySurah(
        edition: String,
        id: Int
    ): LiveData<List<TranslatedQuranAyah>>
    @Query("""
    SELECT * FROM quran_ar_doto 
    WHERE surah = :id
    ORDER BY surah ASC, ayah ASC
""")
    fun getTafsirWithTranslationByAyah(
        edition: String,
        id: Int
    ): LiveData<List<TranslatedQuranAyah>>

    // ✅ Untuk mengambil data tafsir, atau teks berdasarkan Surah
    @Query("""
        SELECT * FROM quran_ar_doto 
        WHERE surah = :id 
        ORDER BY surah ASC, ayah ASC
    """)
    fun getTafsirBySurah(
        edition: String,
        id: Int
    ): LiveData<List<TranslatedQuranAyah>>
}
