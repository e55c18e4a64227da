/*
 * Background job that loads a JSON file named in the work input and copies its date and time
 * adjustment values into DataSession. doWork runs on the IO dispatcher and goes from file name
 * lookup to stream open, Gson parse, then two session writes. Any exception ends the work as a
 * failure.
 */
package id.valvovan.data.local.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.AdjustmentDataParent
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class AdjustmentDataWorker(
    private val context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        private const val TAG = "DatabaseWorker"
        /**
         * Callers must put the file name under this key in the work's input Data; without it the
         * work fails at once, before any file is opened.
         */
        const val KEY_FILENAME = "ADJUSTMENT_FILENAME"
    }

    private val dataSession = DataSession()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val filename = inputData.getString(KEY_FILENAME) ?: return@withContext Result.failure()
            context.openFile(filename).use { inputStream ->

                val jsonReader: JsonReader = inputStream.readJson()

                // Nesting the reader's use block inside the stream's use block closes both, even
                // when parsing throws.
                jsonReader.use { jsonReader2 ->
                    logDebug("doWork()1 called with: jsonReader =")

                    val listType = object : TypeToken<AdjustmentDataParent>() {}.type

                    val adjustmentDataParent: AdjustmentDataParent = Gson().fromJson(
                        jsonReader2,
                        AdjustmentDataParent::class.java
                    )

                    logDebug("doWork() called with: jsonReader = $adjustmentDataParent")

                    // Date is stored before time, so if the first write throws, the time value is
                    // never written and the work still reports failure.
                    dataSession.setDateAdjustmentData(adjustmentDataParent.date_adjustment)
                    dataSession.setTimeAdjustmentData(adjustmentDataParent.time_adjustment)
                }
            }

            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        }
    }
}
