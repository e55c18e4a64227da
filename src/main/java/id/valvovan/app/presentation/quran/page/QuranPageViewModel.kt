/*
 * Backs a Quran page screen: it resolves the page image to a file under the app's private storage,
 * downloading it through quranRepository when it is absent, and publishes either the file path or
 * a reload flag. Page mappings are cached in dataSession under a "quranId_quranPage" key. They are
 * fetched remotely only when the cached entry has a zero viewportHeight, then re-read from that
 * cache. Translation state is checked against the repository's downloaded translations and
 * dataSession's stored selection. Reading preferences go through sessionHelper. Results are posted
 * to LiveData with postValue, since much of the work runs on Dispatchers.IO or inside repository
 * callbacks.
 */
package id.valvovan.app.presentation.quran.page

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken

import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.remote.response.PageMappingEntity
import id.valvovan.external.extensions.isConnected

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class QuranPageViewModel : BaseViewModel() {

    /**
     * In-memory only and false on a new instance; saveOrientationState also persists the value
     * under "orientationKey", but this class never reads that key back.
     */
    private var _isLandscape: Boolean = false
    fun isLandscape(): Boolean = _isLandscape
    fun saveOrientationState(isLandscape: Boolean) {
        sessionHelper.addSession("orientationKey", isLandscape)
        this._isLandscape = isLandscape
    }

    private val _pageMap : MutableLiveData<PageMappingEntity> = MutableLiveData()
    val pageMap : LiveData<PageMappingEntity> get() = _pageMap

    private val _imagePath : MutableLiveData<String> = MutableLiveData()
    val imagePath : LiveData<String> get() = _imagePath

    private val _bitmapQuran : MutableLiveData<Bitmap> = MutableLiveData()
    val bitmapQuran : LiveData<Bitmap> get() = _bitmapQuran

    private val _isReload : MutableLiveData<Boolean> = MutableLiveData()
    val isReload : LiveData<Boolean> get() = _isReload

    private val _isTranslationAvailable : MutableLiveData<Boolean> = MutableLiveData()
    val isTranslationAvailable : LiveData<Boolean> get() = _isTranslationAvailable

    private val _quranAyahList : MutableLiveData<List<TranslatedQuranAyah>> = MutableLiveData()
    val quranAyahList : LiveData<List<TranslatedQuranAyah>> get() = _quranAyahList
    private val _translationPageList : MutableLiveData<List<TranslatedQuranAyah>> = MutableLiveData()
    val translationPageList : LiveData<List<TranslatedQuranAyah>> get() = _translationPageList
    private val _historyList : MutableLiveData<List<QuranHistoryEntity>> = MutableLiveData()
    val historyList : LiveData<List<QuranHistoryEntity>> get() = _historyList

    private val _translationEdition : MutableLiveData<TranslationEditionEntity> = MutableLiveData()
    val translationEdition : LiveData<TranslationEditionEntity> get() = _translationEdition

    // Falls back to the first downloaded edition when the selected one is not downloaded
    fun getTranslationEdition() {
        // The selection is read once, before launching, and is matched against the edition field
        // of every downloaded entry on each emission. Example: selected "X" with downloaded
        // editions ["A","B"] falls back to "A", looked up by code in getAllTranslation(); first()
        // throws NoSuchElementException if no translation has that code.
        val selectedQuranTranslation = this.dataSession.getSelectedTranslation()
        viewModelScope.launch(Dispatchers.IO) {
            translationRepository.getDownloadedTranslation().collect { result ->
                val resultList = result.map { it.edition }
                if (resultList.indexOf(selectedQuranTranslation.code) > -1) {
                    _translationEdition.postValue(selectedQuranTranslation)
                } else if (result.isNotEmpty()) {
                    setTranslationEdition(this@QuranPageViewModel.dataSession.getAllTranslation().first { it.code == resultList.first() })
                }
            }
        }
    }

    fun setTranslationEdition(edition: TranslationEditionEntity) {
        // Saved before posting, so a later getTranslationEdition call finds this code as the
        // selected one.
        this.dataSession.saveSelectedTranslation(edition)
        _translationEdition.postValue(edition)
    }

    fun setTranslationEdition(code : String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The emitted download list is ignored: each emission just looks up code among all
            // translations, and first() throws if none matches.
            translationRepository.getDownloadedTranslation().collect {
                this@QuranPageViewModel.dataSession.getAllTranslation().first {
                        transEdition ->  transEdition.code == code
                }.let(::setTranslationEdition)
            }
        }
    }

    fun checkTranslation(code: String = "IK") {
        viewModelScope.launch(Dispatchers.IO) {
            translationRepository.getDownloadedTranslation().collect { result ->
                val isTranslationActive = result.firstOrNull { it.edition == code } != null &&
                        this@QuranPageViewModel.dataSession.isTranslationDownloaded(code)
                _isTranslationAvailable.postValue(isTranslationActive)
            }
        }

    }

    private fun getQuranHistory(): List<QuranHistoryEntity> {
        // TypeToken keeps the generic List type for Gson; the "[]" default makes a missing key
        // parse to an empty list.
        val type = object : TypeToken<List<QuranHistoryEntity>>() {}.type
        return gson.fromJson(sessionHelper.getSession("quranHistoryKey", "[]"), type)
    }

    fun getQuranHistoryByType(quranId: String) {
        // Runs synchronously on the caller's thread; only the filtered result is posted.
        _historyList.postValue(getQuranHistory().filter { it.quranType == quranId })
    }

    fun getQuranImage(context: Context, quranId: String, quranPage: String) {
        viewModelScope.launch {
            // For quranId "q1" and quranPage "12", this resolves to
            // filesDir/image/quran/q1/12.png.
            val dir = File(context.filesDir, "/image/quran/$quranId/")
            val fileName = String.format("%s.png", quranPage)
            val localFileName = File(fileName)
            val imagePath = File(dir, fileName)

            // There are three outcomes: a missing directory is created and the image is
            // downloaded; an existing directory without the file also triggers a download; an
            // existing file posts its path at once. When there is no connection, the first two
            // cases post isReload instead.
            if (!dir.exists()) {
                try {
                    // The mkdirs() result is not checked, so a download can still start if the
                    // directory was not created.
                    dir.mkdirs()

                    if(context.isConnected()) {
                        downloadQuranImage(context, quranId, quranPage)
                    } else {
                        _isReload.postValue(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (!imagePath.exists()) {
                if (context.isConnected()) {
                    downloadQuranImage(context, quranId, quranPage)
                } else {
                    _isReload.postValue(true)
                }
            } else {
                // Joins dir and the bare file name, which gives the same path as imagePath.
                val finalPath = String.format("%s/%s", dir, localFileName)
                _imagePath.postValue(finalPath)
            }
        }
    }

    private fun saveImageToStorage(context: Context, body: ResponseBody, quranId: String, fileName: String) : Boolean {
        // The inner catch turns read and write errors into false; the outer catch covers an
        // IOException thrown by close() in the finally block.
        return try {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val dir = File(context.filesDir, "/image/quran/$quranId/")
                val storageFileImage = File(dir, fileName)

                inputStream = body.byteStream()
                outputStream = storageFileImage.outputStream()

                // The stream is copied in 4096-byte chunks; read() returns -1 at end of stream,
                // and only the bytes actually read are written.
                val byteArray = ByteArray(4096)

                while (true) {
                    val read = inputStream.read(byteArray)
                    if (read == -1) {
                        break
                    }

                    outputStream.write(byteArray, 0, read)
                }

                outputStream.flush()
                true
            } catch (e: IOException) {
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            false
        }
    }

    private fun downloadQuranImage(context: Context, quranId: String, quranPage: String) {
        viewModelScope.launch {
            quranRepository.downloadQuranImage(quranId, quranPage, dataCallback = object : DataCallback<ResponseBody> {
                override fun onSuccess(result: ResponseBody) {
                    // Rebuilds the same directory and file name that getQuranImage uses, so the
                    // posted path matches what getQuranImage would find next time.
                    val dir = File(context.filesDir, "/image/quran/$quranId/")
                    val fileName = String.format("%s.png", quranPage)
                    val localFileName = File(fileName)

                    if (!saveImageToStorage(context, result, quranId, fileName)) {
                        // getQuranImage treats any existing file as complete, so the partial file
                        // is deleted to force a new download on the next request.
                        File(dir, fileName).delete()
                        _isReload.postValue(true)
                        return
                    }

                    val finalPath = String.format("%s/%s", dir, localFileName)
                    _imagePath.postValue(finalPath)
                }

                override fun onError(message: String) {
                    _isReload.postValue(true)
                }

                override fun onFailure(throwable: Throwable) {
                    _isReload.postValue(true)
                }

            })
        }
    }

    fun setLastPage(key: String, currentPage: Int) {
        // The page is stored under a key the caller chooses, so each screen or edition can keep
        // its own last page.
        sessionHelper.addSession(key, currentPage)
    }

    fun getLastPage(key: String, defPage: Int = 0): Int {
        return sessionHelper.getSession(key, defPage)
    }

    fun getQuranTranslation(page: Int) {
       // The code is captured when this is called; a later edition change does not affect a
       // collection that is already running.
       val code = this.dataSession.getSelectedTranslation().code
        viewModelScope.launch(Dispatchers.IO) {
            translationRepository.getTranslatedQuranAyahPage(code, page).collect { result ->
                _translationPageList.postValue(result)
            }
        }
    }

    fun getPageMapping(quranId: String, quranPage: String) {
        // For quranId "q1" and page "12", the key is "q1_12".
        val page = String.format("%s_%s", quranId, quranPage)
        val map = dataSession.getMapping(page)

        // A viewportHeight of 0 counts as "no cached mapping", so the fetch happens only then.
        if (map.viewportHeight == 0) {
            fetchPageMapping(quranId, quranPage)
        } else {
            _pageMap.postValue(map)
        }
    }

    fun savePageMapping(quranId: String, quranPage: String, pageMap: PageMappingEntity) {
        val page = String.format("%s_%s", quranId, quranPage)
        dataSession.addMapping(page, pageMap)
    }

    private fun fetchPageMapping(quranId: String, quranPage: String) {
        viewModelScope.launch {
            quranRepository.getPageMapping(quranId, quranPage, dataCallback = object : DataCallback<PageMappingEntity> {
                override fun onSuccess(result: PageMappingEntity) {
                    // The result is saved first, then getPageMapping reads it back from
                    // dataSession and posts it. A non-zero viewportHeight in the result stops
                    // further fetches.
                    savePageMapping(quranId, quranPage, result)
                    getPageMapping(quranId, quranPage)
                }

                // Errors and failures post nothing, so pageMap keeps its previous value.
                override fun onError(message: String) {
                }

                override fun onFailure(throwable: Throwable) {
                }
            })
        }
    }

    fun setTextSize(textSize: Float) {
        // viewModelScope runs this on the main dispatcher, and the write is dropped if the scope
        // is already cleared.
        viewModelScope.launch {
            sessionHelper.addSession("terjemahTextSizeKey", textSize)
        }
    }

    fun getTextSize(): Float {
        // The size defaults to 60f when nothing is stored, and the elvis operator also maps a null
        // result to 60f.
        return sessionHelper.getSession("terjemahTextSizeKey", 60f) ?: 60f
    }

    fun setTransliterasiStatus(isTransliterasiOn: Boolean) {
        viewModelScope.launch {
            sessionHelper.addSession("isTerjemahTransliterasi", isTransliterasiOn)
        }
    }

    fun getTransliterasiStatus(): Boolean {
        // Transliteration defaults to off until setTransliterasiStatus has stored a value.
        return sessionHelper.getSession("isTerjemahTransliterasi", false)
    }
}
