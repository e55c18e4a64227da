/*
 * Runs as a background WorkManager job that loads Quran ayah records from a JSON file named in its
 * input data, parses them with Gson on the IO dispatcher, and inserts them into the Room database
 * through the injected DAO, reporting success or failure back to WorkManager.
 */
package id.valvovan.data.local.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.valvovan.data.local.model.QuranAyahEntity
import id.valvovan.data.local.room.QuranAyahDao
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuranAyahWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val quranAyahDao: QuranAyahDao by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Without the filename key the job fails at once and WorkManager does not retry it.
            val filename = inputData.getString(KEY_FILENAME) ?: return@withContext Result.failure()

            context.openFile(filename).use { inputStream ->
                inputStream.readJson().use { jsonReader ->
                    val type = object : TypeToken<List<QuranAyahEntity>>() {}.type
                    // The TypeToken keeps the generic element type at runtime, so each JSON object
                    // is mapped to a QuranAyahEntity.
                    val quranAyah = Gson().fromJson<List<QuranAyahEntity>>(jsonReader, type)
                    // Insert into DB
                    quranAyahDao.insertAll(quranAyah)

                    Result.success()
                }
            }
        } catch (ex: Exception) {
            // Exceptions from opening, parsing or inserting all end as failure, after use has
            // closed the reader and the stream.
            ex.printStackTrace()

            Result.failure()
        }
    }

    companion object {
        private const val TAG = "DatabaseWorker"

        /**
         * This key differs from the prayer-time worker's key, so the input data for each job must
         * use its own worker's constant.
         */
        const val KEY_FILENAME = "QURAN_AYAH_FILENAME"
    }
}
