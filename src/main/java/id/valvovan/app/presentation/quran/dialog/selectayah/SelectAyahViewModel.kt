/*
 * Backs the ayah-selection dialog by keeping a reading history list as JSON in session storage,
 * listing categories from the local repository and streaming the translated ayah. Each history
 * change reads the whole list, edits it, re-sorts it by createdAt newest first and writes it back
 * under one key, then reports the outcome through LiveData for the dialog to observe.
 */
package id.valvovan.app.presentation.quran.dialog.selectayah

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.local.model.NavigationTypeEntity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAyahViewModel(private val localRepository: LocalRepository) : BaseViewModel() {

    private val _saveMessage = MutableLiveData<String>()
    val saveMessage: LiveData<String> = _saveMessage

    private val _isSaved = MutableLiveData<Boolean>()
    val isSaved: LiveData<Boolean> = _isSaved

    private val _isHistoryRemoved = MutableLiveData<Boolean>()
    val isHistoryRemoved: LiveData<Boolean> = _isHistoryRemoved

    fun getListCategory(): List<NavigationTypeEntity> {
        return localRepository.getListCategory()
    }

    // A positive createdAt replaces the stored entry with that timestamp, if there is one
    fun setQuranHistory(history: QuranHistoryEntity, createdAt: Long = 0) {
        // Each call deserializes a fresh list, so edits here persist only through the addSession
        // write below.
        val historyList = getQuranHistory()
        if (createdAt > 0) {
            // Example: createdAt 1000 matching the entry at index 2 replaces that entry in place;
            // no match appends the new entry instead.
            val index = historyList.indexOfFirst { it.createdAt == createdAt }
            if (index > -1) {
                historyList[index] = history
            } else {
                historyList.add(history)
            }
        } else {
            historyList.add(history)
        }
        // The whole list is rewritten sorted newest first, so where the entry was inserted does
        // not affect the stored order.
        sessionHelper.addSession("quranHistoryKey",
            gson.toJson(historyList.sortedByDescending { it.createdAt })
        )
        // postValue is used so this can run off the main thread; replacements and appends both
        // report true.
        _isSaved.postValue(true)
    }

    fun removeQuranHistory(quranType: String, ayahId: Int) {
        val historyList = getQuranHistory()
        // Only the first entry with this type and ayah is removed; any duplicates stay stored.
        val index = historyList.indexOfFirst { it.quranType == quranType && it.ayahId == ayahId }
        if (index > -1) {
            historyList.removeAt(index)
            sessionHelper.addSession("quranHistoryKey",
                gson.toJson(historyList.sortedByDescending { it.createdAt })
            )
            // Nothing is posted when no entry matches, so observers get no signal in that case.
            _isHistoryRemoved.postValue(true)
        }
    }

    /**
     * An empty JSON array is the fallback when nothing is stored yet, which gives an empty list.
     */
    private fun getQuranHistory(): MutableList<QuranHistoryEntity> {
        return gson.fromJson(
            sessionHelper.getSession("quranHistoryKey", "[]"),
            object : TypeToken<List<QuranHistoryEntity>>() {}.type
        )
    }

    private val _translation = MutableLiveData<TranslatedQuranAyah>()
    val translation: LiveData<TranslatedQuranAyah> = _translation

    fun getQuranTranslation(id: Int) {
        // The selected translation is read once, before the coroutine starts, so later changes do
        // not affect this collection.
        val selectedTranslation = dataSession.getSelectedTranslation()
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission for this ayah is posted, so the dialog updates whenever the stored
            // translation changes.
            translationRepository.getTranslatedAyah(selectedTranslation.code, id).asFlow().collect {
                _translation.postValue(it)
            }
        }
    }
}
