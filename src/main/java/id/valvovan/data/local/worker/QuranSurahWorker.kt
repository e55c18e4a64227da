/*
 * Runs as a WorkManager job on the IO dispatcher that reads the JSON file named in its input data,
 * parses it with Gson into QuranSurahEntity rows and inserts them through the Koin-injected
 * QuranSurahDao. Any exception from opening, parsing or inserting is caught and returned as a
 * failed result.
 */
package id.valvovan.data.local.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.room.QuranSurahDao
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuranSurahWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
    KoinComponent {

    companion object {
        const val KEY_FILENAME = "QURAN_SURAH_FILENAME"
        private const val TAG = "DatabaseWorker"
    }

    private val quranSurahDao: QuranSurahDao by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A missing filename fails the work before any file is opened, so the enqueuing code
            // must put the name under KEY_FILENAME.
            val filename = inputData.getString(KEY_FILENAME) ?: return@withContext Result.failure()

            context.openFile(filename).use { inputStream ->
                val jsonReader = inputStream.readJson()
                jsonReader.use { jsonRead ->
                    val type = object : TypeToken<List<QuranSurahEntity>>() {}.type
                    val quranSurah: List<QuranSurahEntity> = Gson().fromJson(jsonRead, type)
                    quranSurahDao.insertAll(quranSurah)
                }
            }
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        }
    }
}
