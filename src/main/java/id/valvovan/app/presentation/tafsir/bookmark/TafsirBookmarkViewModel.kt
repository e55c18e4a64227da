/*
 * Keeps tafsir bookmarks as a single JSON list under "tafsirHistoryKey" in sessionHelper. It reads
 * through the inherited getTafsirBookmarks and writes with gson. Adding and removing both rewrite
 * the whole list, sorted newest createdAt first. Neither updates the LiveData, so callers call
 * loadTafsirBookmark again to see a change.
 */
package id.valvovan.app.presentation.tafsir.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import id.valvovan.app.presentation.tafsir.TafsirViewModel
import id.valvovan.data.local.model.TafsirBookmarkEntity

class TafsirBookmarkViewModel : TafsirViewModel() {

    private val _tafsirBookmark = MutableLiveData<List<TafsirBookmarkEntity>>()
    val tafsirBookmark: LiveData<List<TafsirBookmarkEntity>> = _tafsirBookmark

    /**
     * When createdAt is above zero, the entry with that createdAt is replaced in place, or the new
     * one is appended if none matches. The default of 0 always appends.
     */
    fun addTafsirBookmark(tafsirHistoryEntity: TafsirBookmarkEntity, createdAt: Long = 0L) {
        val findBookmarks = getTafsirBookmarks()
        if (createdAt > 0L) {
            val indexHistory = findBookmarks.indexOfFirst { it.createdAt == createdAt }
            if (indexHistory > -1) {
                findBookmarks[indexHistory] = tafsirHistoryEntity
            } else {
                findBookmarks.add(tafsirHistoryEntity)
            }
        } else {
            findBookmarks.add(tafsirHistoryEntity)
        }
        // For example, createdAt values 100, 300, 200 are stored as 300, 200, 100.
        val sortedData = findBookmarks.sortedByDescending { it.createdAt }
        val json = gson.toJson(sortedData)
        sessionHelper.addSession("tafsirHistoryKey", json)
    }

    fun removeTafsirBookmark(entity: TafsirBookmarkEntity) {
        val findHistories = getTafsirBookmarks()
        // The match is on ayahId and paragraphIndex, not createdAt, and only the first match is
        // removed.
        val indexHistory = findHistories.indexOfFirst {
            it.ayahId == entity.ayahId && it.paragraphIndex == entity.paragraphIndex
        }
        // When nothing matches, storage is left untouched.
        if (indexHistory > -1) {
            findHistories.removeAt(indexHistory)
            val sortedData = findHistories.sortedByDescending { it.createdAt }
            val json = gson.toJson(sortedData)
            sessionHelper.addSession("tafsirHistoryKey", json)
        }
    }

    fun loadTafsirBookmark() {
        // postValue lets this be called from a background thread.
        _tafsirBookmark.postValue(getTafsirBookmarks())
    }

}
