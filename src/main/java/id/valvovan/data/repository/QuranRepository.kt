/*
 * Reads surahs and ayahs as LiveData for observation, and loads Quran page images and page
 * mappings, each in a callback form and a Flow form.
 */
package id.valvovan.data.repository

import androidx.lifecycle.LiveData

import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QuranAyahEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.remote.response.PageMappingEntity

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface QuranRepository {

    fun getQuranSurah(): LiveData<List<QuranSurahEntity>>

    fun getQuranAyah(): LiveData<List<QuranAyahEntity>>

    fun getAyahBySurahId(surahId: Int): LiveData<List<QuranAyahEntity>>

    // QURAN IMAGE
    suspend fun downloadQuranImage(quranId: String, quranPage: String, dataCallback: DataCallback<ResponseBody>)

    suspend fun getPageMapping(quranId: String, quranPage: String, dataCallback: DataCallback<PageMappingEntity>)

    /**
     * Flow counterpart of the callback overload above; the emitted body is nullable, so collectors
     * must handle null.
     */
    suspend fun downloadQuranImage(quranId: String, quranPage: String): Flow<ResponseBody?>

    suspend fun downloadQuranMapping(quranId: String, quranPage: String): Flow<PageMappingEntity?>
}
