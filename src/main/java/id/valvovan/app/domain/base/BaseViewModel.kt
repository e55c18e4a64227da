/*
 * Shared ViewModel base that pulls repositories and session stores from Koin and exposes LiveData
 * for surah lookup, qori lists, murottal audio paths, download progress and errors. Stored
 * settings such as the FCM token, sticky prayer data, selected qori, player configuration and
 * tafsir are thin pass-throughs to DataSession or SessionHelper. For audio, getMurrotal looks for
 * the ayah file in a per-qori folder under filesDir and posts its path if present. Otherwise it
 * either flags that there is no internet or calls downloadMurrotal, which saves the body through
 * saveFileToStorage and then posts the path.
 */
package id.valvovan.app.domain.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.PlayerConfigurationEntity
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.data.model.QuranMenuEntity
import id.valvovan.data.repository.PrayTimeRepository
import id.valvovan.data.repository.QuranRepository
import id.valvovan.data.repository.Repository
import id.valvovan.data.repository.TranslationRepository
import id.valvovan.external.extensions.isConnected
import id.valvovan.external.services.RemoteConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : ViewModel(), KoinComponent {

    val sessionHelper = SessionHelper()
    val gson = Gson()
    /**
     * Koin's inject is lazy, so each dependency is resolved on its first access rather than when
     * the ViewModel is built.
     */
    protected val remote by inject<RemoteConfig>()
    protected val repository by inject<Repository>()
    val quranRepository by inject<QuranRepository>()
    val translationRepository by inject<TranslationRepository>()
    protected val prayTimeRepository by inject<PrayTimeRepository>()
    protected val localRepo by inject<LocalRepository>()
    val dataSession by inject<DataSession>()

    /**
     * Protected mutable holders let subclasses post values while views observe only the read-only
     * LiveData beside them.
     */
    protected val _filePath = MutableLiveData<String>()
    val filePath : LiveData<String> = _filePath

    private val _listQori = MutableLiveData<List<QoriEntity>>()
    val listQori : LiveData<List<QoriEntity>> = _listQori

    protected val _noAudioInternet = MutableLiveData<Boolean>()
    val noAudioInternet : LiveData<Boolean> = _noAudioInternet

    protected val _isDownloading = MutableLiveData<Boolean>()
    val isDownloading : LiveData<Boolean> = _isDownloading

    val _errorMessage = MutableLiveData<String>()
    val errorMessage : LiveData<String> = _errorMessage

    fun getQuranAyah(): LiveData<List<TranslatedQuranAyah>> = translationRepository.getTranslatedQuranAyah()

    protected val _surahEntity = MutableLiveData<QuranSurahEntity>()
    val surahData : LiveData<QuranSurahEntity> = _surahEntity

    fun getQuranSurah() = quranRepository.getQuranSurah()

    /**
     * Collects the whole surah LiveData as a flow on the IO dispatcher and scans each emission,
     * posting any surah whose id matches. Collection lasts as long as viewModelScope, so later
     * emissions post again. When no id matches, nothing is posted and observers keep their
     * previous value.
     */
    fun getSurahByID(surahID: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            quranRepository.getQuranSurah().asFlow().collect {
                val surahEntity = it
                for ( data in surahEntity ) {
                    if ( data.id == surahID ) {
                        _surahEntity.postValue(data)
                    }
                }
            }
        }
    }

    fun getListQuranMenu(): List<QuranMenuEntity> = localRepo.getListQuranMenu()

    fun setFcmToken(token: String) {
        dataSession.setFcmToken(token)
    }

    fun getFcmToken(): String? {
        return dataSession.getFcmToken()
    }

    fun saveStickyPrayData(list: List<PrayTimeEntity>) {
        // Each entity is flattened with mapToString before storing, so getStickyPrayData hands
        // back strings rather than entities.
        val temp = list.map { it.mapToString() }
        dataSession.saveStickyPrayData(temp)
    }

    fun getStickyPrayData(): List<String> {
        return dataSession.getStickyPrayData()
    }

    fun setStickyNotificationFirstLaunch() {
        sessionHelper.addSession("stickyFirstLaunchKey", false)
    }

    /**
     * Defaults to true while the key has never been written; after
     * setStickyNotificationFirstLaunch stores false, it returns false.
     */
    fun getStickyFirstLaunchKey(): Boolean {
        return sessionHelper.getSession("stickyFirstLaunchKey", true)
    }

    fun setStickyNotificationState(isEnable: Boolean = true) {
        dataSession.setStickyState(isEnable)
    }

    fun isStickyNotificationEnabled(): Boolean {
        return dataSession.isStickyStateEnabled()
    }

    val _isLoading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean> = _isLoading

    fun saveSelectedQori(qoriEntity: QoriEntity) {
        dataSession.saveSelectedQori(qoriEntity)
    }

    fun getSelectedQori(): QoriEntity {
        return dataSession.getSelectedQori()
    }

    fun setPlayerConfiguration(entity : PlayerConfigurationEntity) {
        dataSession.setPlayerConfiguration(entity)
    }

    fun getPlayerConfiguration() : PlayerConfigurationEntity {
        return dataSession.getPlayerConfiguration()
    }

    /**
     * Filters every stored qori by type, "murottal" unless told otherwise, and posts an empty list
     * when none match.
     */
    fun getListQori(type: String = "murottal") {
        viewModelScope.launch(Dispatchers.IO) {
            val temp = arrayListOf<QoriEntity>()
            dataSession.getAllQori().forEach {
                if (it.type == type) {
                    temp.add(it)
                }
            }

            _listQori.postValue(temp)
        }
    }

    /**
     * Builds the file name from the selected qori's code and three-digit padded numbers. For
     * example, surah 2 ayah 255 becomes "002255.mp3" under filesDir/audio/qori/<code>/.
     */
    fun getMurrotal(context: Context, surahId: Int, ayah: Int) {
        viewModelScope.launch {
            val audioName = getSelectedQori().code
            val surah = String.format("%03d", surahId)
            val ayat = String.format("%03d", ayah)

            val storage = File(context.filesDir, "/audio/qori/${audioName}/")

            val fileName = String.format("%s%s.mp3", surah, ayat)
            val tempFile = File(fileName)
            val audioPath = File(storage, fileName)

            // A missing folder means no ayah for this qori can be cached yet, so it is created
            // before the download. An exception here is only printed and nothing is posted.
            if (!storage.exists()) {
                try {
                    storage.mkdirs()
                    if (context.isConnected()) {
                        downloadMurrotal(context, audioName, surahId, ayah)
                    } else {
                        _noAudioInternet.postValue(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!audioPath.exists()) {
                    if (context.isConnected()) {
                        downloadMurrotal(context, audioName, surahId, ayah)
                    } else {
                        _noAudioInternet.postValue(true)
                    }
                } else {
                    // Joins the folder path and the bare file name with "/", giving the same
                    // location that audioPath points to.
                    val audioLoc = String.format("%s/%s", storage, tempFile)
                    _filePath.postValue(audioLoc)
                }
            }
        }
    }

    /**
     * Sets isDownloading to true before the request, and every callback branch sets it back to
     * false. Only onError also posts a message; onFailure leaves errorMessage untouched.
     */
    private fun downloadMurrotal(context: Context, qori: String = "mishary-alafasy", surahId: Int, ayah: Int) {
        _isDownloading.postValue(true)
        viewModelScope.launch {

            // Padding matches getMurrotal so the saved file carries exactly the name that
            // getMurrotal looks up next time.
            val surah = String.format("%03d", surahId)
            val ayat = String.format("%03d", ayah)

            repository.downloadMurrotal(qori, surah, ayat, object : DataCallback<ResponseBody> {
                override fun onSuccess(data: ResponseBody) {

                    _isDownloading.postValue(false)

                    val storage = File(context.filesDir, "/audio/qori/${qori}/")
                    val fileName = String.format("%s%s.mp3", surah, ayat)
                    val tempFile = File(fileName)

                    // The body is written before the path is posted, so observers get the path
                    // only after the copy has succeeded.
                    if (saveFileToStorage(context, data, qori, fileName)) {
                        val audioLoc = String.format("%s/%s", storage, tempFile)
                        _filePath.postValue(audioLoc)
                    }
                }

                override fun onError(message: String) {
                    _isDownloading.postValue(false)
                    _errorMessage.postValue(message)
                }

                override fun onFailure(t: Throwable) {
                    _isDownloading.postValue(false)
                }
            })
        }
    }

    /**
     * Copies the response stream into the qori folder in 4096-byte chunks until read returns -1,
     * and returns true only after flush and close succeed. The folder must already exist;
     * getMurrotal creates it before any download.
     */
    fun saveFileToStorage(context: Context, body: ResponseBody, qoriName: String, fileName: String): Boolean {
        try {
            val storage = File(context.filesDir, "/audio/qori/${qoriName}/")
            val destinationFile = File(storage, fileName)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                body.contentLength()
                val buffer = ByteArray(4096)

                var read: Int
                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)

                while (true) {
                    read = inputStream.read(buffer)
                    if (read == -1) break
                    outputStream.write(buffer, 0, read)
                }

                outputStream.flush()
                inputStream.close()
                outputStream.close()

                return true
            } catch (e: IOException) {
                inputStream?.close()
                outputStream?.close()
                destinationFile.delete()
            } catch (e: Throwable) {
                inputStream?.close()
                outputStream?.close()
                throw e
            }
        } catch (e: IOException) {
            // an I/O failure while writing or closing is reported as a failed save
        }
        return false
    }

    /**
     * Returns the page numbers found in filesDir/image/quran/<quranId>/, parsed from file names
     * without extension and sorted numerically. For example, "10.png" and "2.png" give [2, 10]
     * rather than string order. A freshly created folder yields an empty list, and a name that is
     * not an integer makes toInt throw NumberFormatException.
     */
    fun getQuranImage(context: Context, quranId: String): List<Int> {
        val storage = File(context.filesDir, "/image/quran/${quranId}/")

        if (!storage.exists()) {
            try {
                storage.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return storage.listFiles().map { it.nameWithoutExtension.toInt() }.sorted()
    }

    /**
     * Counts a tafsir as selected when the stored edition's id is not an empty string.
     */
    fun isTafsirAvailable(): Boolean {
        val selectedTafsirId = dataSession.getSelectedTafsir()
        return ( selectedTafsirId.id.length > 0 )
    }

    fun setSelectedTafsir(data: TranslationEditionEntity) {
        dataSession.saveSelectedTafsir(data)
    }

    fun getSelectedTafsir(): TranslationEditionEntity {
        return dataSession.getSelectedTafsir()
    }
}
