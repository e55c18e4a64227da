/*
 * Gives one access point over the Room DAOs for Quran ayahs, surahs, translations, translation
 * texts and pray times, plus DataSession for the stored coordinate and page mappings. Most methods
 * pass their arguments straight to a DAO and return its LiveData or Flow unchanged. The pray-time
 * queries add latitude and longitude from the stored coordinate. The write and delete methods are
 * suspend functions that must run from a coroutine.
 */
package id.valvovan.data.local

import androidx.lifecycle.LiveData
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.model.QuranAyahEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEntity
import id.valvovan.data.local.model.TranslationTextEntity
import id.valvovan.data.local.room.PrayTimeDao
import id.valvovan.data.local.room.QuranAyahDao
import id.valvovan.data.local.room.QuranSurahDao
import id.valvovan.data.local.room.TranslationDao
import id.valvovan.data.local.room.TranslationTextDao
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.remote.response.PageMappingEntity
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class LocalDataSource(

    private val quranAyahDao: QuranAyahDao,
    private val quranSurahDao: QuranSurahDao,
    private val translationTextDao: TranslationTextDao,
    private val translationDao: TranslationDao,
    private val prayTimeDao: PrayTimeDao,

    private val dataSession: DataSession
) {

    fun getQuranAyah(): LiveData<List<QuranAyahEntity>> {
        return quranAyahDao.getQuranAyah()
    }

    fun getTranslatedAyah(edition: String, ayahId: Int): LiveData<TranslatedQuranAyah> {
        return quranAyahDao.getTranslatedAyah(edition, ayahId)
    }

    fun getTranslatedQuranAyah(edition: String): LiveData<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTranslatedQuranAyah(edition)
    }

    fun getTranslatedQuranAyahFlow(edition: String): Flow<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTranslatedQuranAyahFlow(edition)
    }

    fun getTranslatedQuranAyahPage(edition: String, page: Int): Flow<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTranslatedQuranAyahPage(edition, page)
    }

    fun getTranslatedQuranAyahPageMd(edition: String, page: Int) : Flow<List<TranslatedQuranAyah>>  {
        return quranAyahDao.getTranslatedQuranAyahPageMd(edition, page)
    }

    fun getAyahBySurah(surahId: Int): LiveData<List<QuranAyahEntity>> {
        return quranAyahDao.getQuranAyahBySurahId(surahId)
    }

    fun getQuranSurah(): LiveData<List<QuranSurahEntity>> {
        return quranSurahDao.getQuranSurah()
    }

    /**
     * The key joins quranId and quranPage with an underscore, so quranId "1" and page "5" store
     * the mapping under "1_5".
     */
    fun saveMapping(quranId: String, quranPage: String, mapping: PageMappingEntity) {
        dataSession.addMapping(String.format("%s_%s", quranId, quranPage), mapping)
    }

    suspend fun savePrayTime(data: List<PrayTimeEntity>) {
        prayTimeDao.insertAll(data)
    }

    /**
     * The query window runs from now to now plus one day, so a call at 20:00 asks for pray times
     * up to 20:00 the next day.
     */
    fun getNextPrayTimeList(now: LocalDateTime, methodCode: String): Flow<List<PrayTimeEntity>> {

        // The coordinate is read once per call, so a returned flow keeps the latitude and
        // longitude it was built with even if the stored coordinate changes later.
        val coordinate = dataSession.getCoordinate()
        val dateNext = now.plusDays(1)

        return prayTimeDao.getNextPrayTimeList(
            now, dateNext,
            methodCode,
            coordinate?.latitude ?: 0.0,
            coordinate?.longitude ?: 0.0
        )
    }

    fun getPrayTimes(date: DateTime, methodCode: String): Flow<List<PrayTimeEntity>> {

        val coordinate = dataSession.getCoordinate()
        // The date is passed as text with a zero-padded day and month and a four-digit year
        // separated by dashes; only the calendar day is kept and the time of day is dropped.
        val dateString = date.toString("dd-MM-yyyy")

        return prayTimeDao.getPrayTimes(
            dateString,
            methodCode,
            coordinate?.latitude ?: 0.0,
            coordinate?.longitude ?: 0.0
        )
    }

    /**
     * No method code or coordinate is passed, so this call is not limited to the current method or
     * location.
     */
    suspend fun clearPrayTimes() {
        prayTimeDao.deleteAll()
    }

    fun getTranslationByAyah(ayahId: Int): LiveData<TranslationEntity> {
        return translationDao.getTranslationByAyah(ayahId)
    }

    fun getTafsirWithTranslationBetweenAyah(
        surahID: Int,
        ayahStart: Int,
        ayahEnd: Int,
        edition: String
    ): LiveData<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTafsirWithTranslationBetweenAyah(surahID, ayahStart, ayahEnd, edition)
    }

    fun getTafsirWithTranslationByAyah(ayahId: Int, edition: String): LiveData<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTafsirWithTranslationByAyah(edition, ayahId)
    }

    fun getTafsirWithTranslationBySurah(surahID: Int, edition: String): LiveData<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTafsirWithTranslationBySurah(edition, surahID)
    }

    fun getTafsirBySurah(surahID: Int, edition: String): LiveData<List<TranslatedQuranAyah>> {
        return quranAyahDao.getTafsirBySurah(edition, surahID)
    }

    fun getTranslations(): LiveData<List<TranslationEntity>> {
        return translationDao.getTranslations()
    }

    fun getDownloadedTranslation(): Flow<List<TranslationEntity>> {
        return translationDao.getDownloaded()
    }

    suspend fun deleteTranslation(editionCode: String) {
        translationDao.deleteAll(editionCode)
        // The edition code is wrapped in percent signs, so "en" becomes "%en%"; as a LIKE pattern
        // this matches any code that contains "en", unlike the exact code passed to
        // translationDao.
        translationTextDao.deleteByCode("%${editionCode}%")
    }

    suspend fun saveTranslationText(data: List<TranslationTextEntity>) {
        translationTextDao.insertAll(data)
    }

    suspend fun saveTranslation(data: List<TranslationEntity>) {
        translationDao.insertAll(data)
    }
}
