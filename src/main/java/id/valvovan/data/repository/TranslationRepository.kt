/*
 * Declares the translation data operations: reads are exposed as LiveData or Flow for observation,
 * while fetching a translation list and saving a translation are suspend functions that must run
 * inside a coroutine.
 */
package id.valvovan.data.repository

import androidx.lifecycle.LiveData
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.model.TranslationEntity
import id.valvovan.data.remote.response.TranslationResponse
import kotlinx.coroutines.flow.Flow

interface TranslationRepository {
    fun getTranslationByAyah(ayahId: Int): LiveData<TranslationEntity>
    fun getTranslations(): LiveData<List<TranslationEntity>>
    /**
     * Results come back through dataCallback instead of a return value, so callers handle success
     * and failure there.
     */
    suspend fun getTranslationListNetwork(type: String, dataCallback: DataCallback<List<TranslationEditionEntity>>)
    suspend fun saveTranslation(code: String, data: TranslationResponse)
    fun getTafsirBySurah(surahID: Int, edition: String): LiveData<List<TranslatedQuranAyah>>
    fun getDownloadedTranslation(): Flow<List<TranslationEntity>>
    fun getTafsirWithTranslationBySurah(surahID: Int, edition: String): LiveData<List<TranslatedQuranAyah>>
    fun getTafsirWithTranslationByAyah(ayahId: Int, edition: String): LiveData<List<TranslatedQuranAyah>>
    fun getTafsirWithTranslationBetweenAyah(surahID: Int, ayahStart: Int, ayahEnd: Int, edition: String): LiveData<List<TranslatedQuranAyah>>
    /**
     * Edition defaults to "K19" here and in the functions below.
     */
    fun getTranslatedQuranAyah(edition: String = "K19"): LiveData<List<TranslatedQuranAyah>>
    /**
     * Because the defaulted edition comes before id, callers must pass id by name to rely on the
     * default.
     */
    fun getTranslatedAyah(edition: String = "K19", id: Int): LiveData<TranslatedQuranAyah>
    fun getTranslatedQuranAyahFlow(edition: String = "K19"): Flow<List<TranslatedQuranAyah>>
    fun getTranslatedQuranAyahPage(edition: String = "K19", page: Int): Flow<List<TranslatedQuranAyah>>
    fun getTranslatedQuranAyahPageMd(edition: String = "K19", page: Int): Flow<List<TranslatedQuranAyah>>
}
