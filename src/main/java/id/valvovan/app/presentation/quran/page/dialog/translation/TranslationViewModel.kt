/*
 * ViewModel for a dialog that lists translation or tafsir editions. It merges the stored catalog
 * with download state and refreshes that catalog from the network. It also imports a downloaded
 * edition file. fetchTranslationData and saveTranslation both finish by calling getTranslation,
 * which posts the merged list to translation. saveTranslation also toggles isSaving around the
 * import.
 */
package id.valvovan.app.presentation.quran.page.dialog.translation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.model.TranslationVersion
import id.valvovan.data.remote.response.TranslationResponse
import id.valvovan.external.extensions.readJson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TranslationViewModel : BaseViewModel() {

    private val _translation = MutableLiveData<List<TranslationEditionEntity>>()
    val translation: LiveData<List<TranslationEditionEntity>> get() = _translation

    private val _isSaving = MutableLiveData<Boolean>()
    val isSaving: LiveData<Boolean> get() = _isSaving

    /**
     * Any type other than "tafsir" reads the translation catalog and selection.
     */
    fun getTranslation(type: String) {
        val result =
            if (type == "tafsir") dataSession.getAllTafsir()
            else dataSession.getAllTranslation()

        val updateResult = dataSession.getAllDownloadedTranslation()
        val edition =
            if (type == "tafsir") dataSession.getSelectedTafsir()
            else dataSession.getSelectedTranslation()
        viewModelScope.launch(Dispatchers.IO) {
            // The loop runs on every emission, so each change to the downloaded set posts a newly
            // marked list.
            translationRepository.getDownloadedTranslation().collect { data ->
                // Mark downloaded editions, the active one and those with a newer version available
                for (i in result) {
                    for (j in data) {
                        if (j.edition == i.code) {
                            updateResult.forEach {
                                if (it.code == i.code) {
                                    // The catalog version is compared with the version recorded at
                                    // download, so catalog 3 against stored 2 flags an update.
                                    i.isUpdateAvailable = i.version > it.version
                                }
                            }
                            i.downloaded = true
                            // Only entries matching a downloaded edition get downloaded and
                            // isActive set; the others keep their flags from the catalog.
                            i.isActive = i.code == edition.code
                        }
                    }
                }

                // toList posts a new list object, so observers see a fresh value even though the
                // entries were changed in place.
                _translation.postValue(result.toList())
            }
        }
    }

    fun fetchTranslationData(type: String) {
        viewModelScope.launch {
            translationRepository.getTranslationListNetwork(type, object : DataCallback<List<TranslationEditionEntity>> {
                override fun onSuccess(data: List<TranslationEditionEntity>) {
                    // Unlike getTranslation, this checks for "terjemah", so any other type is
                    // saved as tafsir.
                    if (type == "terjemah") dataSession.saveAllTranslation(
                        data
                    )
                    else dataSession.saveAllTafsir(data)
                    // Error and failure callbacks also relist from the stored catalog, so the
                    // dialog still fills without a network response.
                    getTranslation(type)
                }

                override fun onError(message: String) {
                    getTranslation(type)
                }

                override fun onFailure(t: Throwable) {
                    getTranslation(type)
                }
            })
        }
    }

    fun saveTranslation(translation: TranslationEditionEntity, file: File, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            file.inputStream().readJson().use {
                try {
                    val listType = object : TypeToken<TranslationResponse>() {}.type
                    val data: TranslationResponse = Gson().fromJson(it, listType)
                    // Saving is flagged only after parsing succeeds, so a parse error posts false
                    // without a preceding true.
                    _isSaving.postValue(true)
                    translationRepository.saveTranslation(translation.code, data)
                    dataSession.saveDownloadedTranslation(TranslationVersion(translation.code, translation.version))
                    getTranslation(type)
                    _isSaving.postValue(false)
                } catch (e: Exception) {
                    _isSaving.postValue(false)
                    getTranslation(type)
                }
                // Runs after the try/catch, so the file is removed whether the import succeeded or
                // not.
                file.delete()
            }
        }
    }
}
