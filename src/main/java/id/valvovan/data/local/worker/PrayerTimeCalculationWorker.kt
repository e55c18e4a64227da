/*
 * Runs as a background WorkManager job that reads a JSON file named in its input data, parses it
 * with Gson on the IO dispatcher into a list of prayer-time calculation entries, and stores that
 * list in the injected session, reporting success or failure back to WorkManager.
 */
package id.valvovan.data.local.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrayerTimeCalculationWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val dataSession: DataSession by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A missing filename ends the job with failure() rather than retry(), so WorkManager
            // will not run it again.
            val filename = inputData.getString(KEY_FILENAME) ?: return@withContext Result.failure()

            context.openFile(filename).use { inputStream ->
                inputStream.readJson().use { jsonReader ->
                    val type = object : TypeToken<List<PrayTimeCalculationEntity>>() {}.type
                    // The anonymous TypeToken subclass keeps the List element type that erasure
                    // would drop, so Gson builds entity objects instead of generic maps.
                    val prayTimeCalc = Gson().fromJson<List<PrayTimeCalculationEntity>>(jsonReader, type)

                    dataSession.setPrayTimeCalcList(prayTimeCalc)

                    Result.success()
                }
            }
        } catch (ex: Exception) {
            // Any error while opening, parsing or storing ends as a permanent failure; both use
            // blocks have already closed their streams by the time this runs.
            ex.printStackTrace()

            Result.failure()
        }
    }

    companion object {
        private const val TAG = "DatabaseWorker"

        /**
         * The enqueuing code must put the file name under this key in the input data.
         */
        const val KEY_FILENAME = "PRAYERTIME_FILENAME"
    }
}
