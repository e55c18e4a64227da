/*
 * Runs as a background WorkManager job that loads translation editions from a JSON file named in
 * its input data and parses them with Gson on the IO dispatcher. It stores the list through
 * DataSession, then records a fixed downloaded-version marker and sets a session flag. Missing
 * input or any exception yields a failure result.
 */
package id.valvovan.data.local.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.model.TranslationVersion
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class TranslationWorker(private val context: Context,
                        workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent{

    companion object{
        /**
         * Callers must supply the file name under this key, or doWork fails at once.
         */
        const val KEY_FILENAME = "TRANSLATION_FILENAME"
    }

    private val dataSession = DataSession()
    private val sessionHelper = SessionHelper()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO){
        try {
            val filename = inputData.getString(KEY_FILENAME) ?:
                return@withContext Result.failure()
            context.openFile(filename).use {inputStream ->
                inputStream.readJson().use {jsonReader ->
                    val type = object : TypeToken<List<TranslationEditionEntity>>(){}.type
                    val insertData = Gson().fromJson<List<TranslationEditionEntity>>(jsonReader, type)

                    // Saving runs first, so if it throws, the version marker and flag are never
                    // written.
                    dataSession.saveAllTranslation(insertData)
                    dataSession.saveDownloadedTranslation(TranslationVersion("K19", 1))
                    sessionHelper.addSession("isTranslationKey", true)

                    // Returned through both use blocks, which close the reader and stream.
                    Result.success()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            Result.failure()
        }
    }

}
