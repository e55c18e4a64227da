/*
 * Backs the Quran reading screen. It stores reader preferences (display mode, translation and
 * transliteration toggles, text size, murottal setting and last page) through the inherited
 * sessionHelper and dataSession, and it exposes ayah lists and reading history as LiveData. Ayah
 * lists are not loaded here; they are read from maps on QuranAyatActivity, which must be filled
 * before getAyahByJuz or getAyahBySurahId is called. Setters write inside viewModelScope
 * coroutines, while most getters read synchronously, so a read made right after a write may still
 * see the old value.
 */
package id.valvovan.app.presentation.quran.ayat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.MurotalSettingEntity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.model.LastPageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuranAyatViewModel : BaseViewModel() {
    private val _savedAyah: MutableLiveData<List<TranslatedQuranAyah>> = MutableLiveData()
    val savedAyah: LiveData<List<TranslatedQuranAyah>> get() = _savedAyah

    private val _quranMode: MutableLiveData<Int> = MutableLiveData()
    val quranMode: LiveData<Int> get() = _quranMode

    private val _isQuranLoadComplete: MutableLiveData<Boolean> = MutableLiveData()
    val isQuranLoadComplete: LiveData<Boolean> get() = _isQuranLoadComplete

    private val _historyList = MutableLiveData<List<QuranHistoryEntity>>()
    val historyList: LiveData<List<QuranHistoryEntity>> get() = _historyList

    fun setQuranLoaded(isLoaded: Boolean = true) {
        _isQuranLoadComplete.postValue(isLoaded)
    }

    /**
     * Parses the history stored as JSON under "quranHistoryKey". When nothing is stored, the
     * default "[]" yields an empty list.
     */
    private fun getQuranHistory(): List<QuranHistoryEntity> {
        val type = object : TypeToken<List<QuranHistoryEntity>>() {}.type
        val json = sessionHelper.getSession("quranHistoryKey", "[]")
        return gson.fromJson(json, type)
    }

    /**
     * Keeps only entries whose quranType equals quranId and posts them. An id with no match posts
     * an empty list, never null.
     */
    fun getQuranHistoryByType(quranId: String) {
        val filteredList = getQuranHistory().filter {
            it.quranType == quranId
        }
        _historyList.postValue(filteredList)
    }

    fun setQuranMode(mode: Int) {
        viewModelScope.launch {
            sessionHelper.addSession("quranModeKey", mode)
        }
    }

    /**
     * Reads the mode inside a coroutine and posts it to quranMode, using 0 when no mode has been
     * saved.
     */
    fun loadQuranMode() {
        viewModelScope.launch {
            val mode = sessionHelper.getSession(
                "quranModeKey",
                0
            )
            _quranMode.postValue(mode)
        }
    }

    fun setTerjemahanStatus(status: Boolean) {
        viewModelScope.launch {
            sessionHelper.addSession("isTerjemahan", status)
        }
    }

    /**
     * Translation display counts as on until it has been explicitly set.
     */
    fun getTerjemahanStatus(): Boolean = sessionHelper.getSession(
        "isTerjemahan",
        true
    )

    fun setTransliterasiStatus(status: Boolean) {
        viewModelScope.launch {
            sessionHelper.addSession("isTransliterasi", status)
        }
    }

    fun getTransliterasiStatus(): Boolean = sessionHelper.getSession(
        "isTransliterasi",
        true
    )

    fun saveMurotalSetting(size: MurotalSettingEntity) {
        viewModelScope.launch {
            dataSession.saveMurottalSetting(size)
        }
    }

    fun saveTextSize(size: Float) {
        viewModelScope.launch {
            sessionHelper.addSession("textSizeKey", size)
        }
    }

    /**
     * Falls back to 60f both when the key is missing and when the session returns null.
     */
    fun getTextSize(): Float = sessionHelper.getSession(
        "textSizeKey",
        60f
    ) ?: 60f

    /**
     * The juz number is used directly as the map key with no range check. An unknown juz, or a map
     * not yet filled, posts an empty list.
     */
    fun getAyahByJuz(juzNumber: Int) {
        viewModelScope.launch {
            _savedAyah.postValue(
                QuranAyatActivity.mAyahByJuz[juzNumber] ?: listOf()
            )
        }
    }

    /**
     * Same as getAyahByJuz but keyed by surah id and run on the IO dispatcher. postValue hands the
     * result back to observers on the main thread.
     */
    fun getAyahBySurahId(surahId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _savedAyah.postValue(
                QuranAyatActivity.mAyahBySurah[surahId] ?: listOf()
            )
        }
    }

    fun saveLastPage(key: String, page: Int, juz: Int, surah: Int, ayah: Int) {
        viewModelScope.launch {
            dataSession.saveLastPage(
                key,
                LastPageEntity(page, juz, surah, ayah)
            )
        }
    }

    fun getLastPage(key: String): LastPageEntity = dataSession.getLastPage(key)

    /**
     * Builds a new list on each call. Values drop by 200 per step up to "Normal" (11700f) and by
     * 800 per step after it, e.g. "1.1" is 11700 − 800 = 10900f, so faster labels carry smaller
     * values.
     */
    fun getSpeedPairs(): ArrayList<Pair<String, Float>> {
        return arrayListOf(
            Pair("0.1", 13500f),
            Pair("0.2", 13300f),
            Pair("0.3", 13100f),
            Pair("0.4", 12900f),
            Pair("0.5", 12700f),
            Pair("0.6", 12500f),
            Pair("0.7", 12300f),
            Pair("0.8", 12100f),
            Pair("0.9", 11900f),
            Pair("Normal", 11700f),
            Pair("1.1", 10900f),
            Pair("1.2", 10100f),
            Pair("1.3", 9300f),
            Pair("1.4", 8500f),
            Pair("1.5", 7700f),
            Pair("1.6", 6900f),
            Pair("1.7", 6100f),
            Pair("1.8", 5300f),
            Pair("1.9", 4500f)
        )
    }
}
