/*
 * Keeps the Quran reading history as a JSON array in the session store under "quranHistoryKey".
 * getQuranHistory parses that array into a list, and loadQuranHistory posts the list to
 * historyList. removeQuranHistory deletes one entry and saves the rest newest first, but it does
 * not post the new list. Callers must call loadQuranHistory again to see the change.
 */
package id.valvovan.app.presentation.quran.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.QuranHistoryEntity

class QuranHistoryViewModel : BaseViewModel() {
    private val _history = MutableLiveData<List<QuranHistoryEntity>>()
    val historyList: LiveData<List<QuranHistoryEntity>> = _history

    /**
     * An entry matches only when quranType, surahId and ayah are all equal, and only the first
     * match is removed. If nothing matches, nothing is saved.
     */
    fun removeQuranHistory(quranType: String, surahId: Int, ayah: Int) {
        val history = getQuranHistory()
        val index = history.indexOfFirst {
            it.quranType == quranType &&
                    it.surahId == surahId &&
                    it.ayah == ayah
        }

        if (index > -1) {
            history.removeAt(index)

            val data = history.sortedByDescending { it.createdAt }
            val json = gson.toJson(data)
            sessionHelper.addSession("quranHistoryKey", json)
        }
    }

    /**
     * The "[]" default makes a missing key parse as an empty list.
     */
    private fun getQuranHistory(): MutableList<QuranHistoryEntity> {
        val type = object : TypeToken<List<QuranHistoryEntity>>() {}.type
        val json = sessionHelper.getSession("quranHistoryKey", "[]")

        val list: MutableList<QuranHistoryEntity> = gson.fromJson(json, type)

        return list
    }

    fun loadQuranHistory() {
        val list = getQuranHistory()
        // postValue allows this to be called from a background thread.
        _history.postValue(list)
    }

}
