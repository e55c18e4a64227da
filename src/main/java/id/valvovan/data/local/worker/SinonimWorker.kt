/*
 * Runs as a WorkManager job on the IO dispatcher that reads the JSON file named in its input data,
 * parses it with Gson into SinonimEntity objects, hands them to DataSession and then stores a
 * boolean flag through SessionHelper. Any exception from opening, parsing or storing is caught and
 * returned as a failed result.
 */
package id.valvovan.data.local.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import id.valvovan.data.local.model.SinonimEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

class SinonimWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
    KoinComponent {

    companion object {
        const val KEY_FILENAME = "SINONIM_FILENAME"
        private const val TAG = "DatabaseWorker"
    }

    /**
     * Both helpers are constructed directly for each worker instance rather than obtained through
     * Koin.
     */
    private val dataSession: DataSession = DataSession()
    private val sessionHelper: SessionHelper = SessionHelper()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A missing filename fails the work before any file is opened.
            val filename = inputData.getString(KEY_FILENAME) ?: return@withContext Result.failure()

            context.openFile(filename).use { inputStream ->
                val jsonReader = inputStream.readJson()
                jsonReader.use { jsonRead ->
                    val type = object : TypeToken<List<SinonimEntity>>() {}.type
                    val sinonim: List<SinonimEntity> = Gson().fromJson(jsonRead, type)

                    dataSession.addSinonim(sinonim)
                    // The flag is written only after addSinonim returns without throwing, so a
                    // parse or store error leaves it unset.
                    sessionHelper.addSession("isSinonimKey", true)
                }
            }
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        }
    }
}
