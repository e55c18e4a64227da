/*
 * Backs a tafsir screen. It loads tafsir rows for a surah or an ayah range from
 * translationRepository, reshapes them and publishes them through LiveData. It also reads and
 * writes the selected tafsir, bookmarks and font size. Both loaders read the selected tafsir once,
 * then collect the repository LiveData as a flow on the IO dispatcher. They post a fresh list on
 * every emission for as long as viewModelScope lives.
 */
package id.valvovan.app.presentation.tafsir

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken

import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.model.TafsirData
import id.valvovan.external.extensions.logDebug

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class TafsirViewModel : BaseViewModel() {
    /**
     * Holds all headers followed by all content lines for an ayah range, and is only updated when
     * a range yields at least one header.
     */
    private val _translation = MutableLiveData<List<TafsirData>>()
    val translation: LiveData<List<TafsirData>> = _translation

    private val _translationQuranAyah = MutableLiveData<List<TranslatedQuranAyah>>()
    val translationQuranAyah: LiveData<List<TranslatedQuranAyah>> = _translationQuranAyah

    fun getQuranTranslation(surahID: Int, ayahStart: Int, ayahEnd: Int) {
        // Read before launching, so a later setSelectedTafsir does not change the code this
        // running collection uses.
        val tafsir = dataSession.getSelectedTafsir()

        viewModelScope.launch(Dispatchers.IO) {
            translationRepository.getTafsirWithTranslationBetweenAyah(surahID, ayahStart, ayahEnd, tafsir.code).asFlow().collect { translationAyah ->
                logDebug("getQuranTranslation() called with: translationAyah = ${translationAyah.size}")

                // tafsir data
                val tafsirHeaderArray = ArrayList<TafsirData.Header>()
                val tafsirBody = ArrayList<TafsirData.Content>()

                // group by edition
                val groupAyah = translationAyah.groupBy { it.edition }

                // "K19" rows become headers, other editions are split line by line into content
                val translation = groupAyah.map {
                    // Every row of the "K19" edition becomes its own Header, so a range of three
                    // ayahs gives three headers.
                    if (it.key == "K19") {
                        it.value.map {
                            tafsirHeaderArray.add(TafsirData.Header(it.arabic, it.translation, it.ayah, it.id))
                        }
                    } else {
                        // Only the first row of any other edition is used. Its text is split on
                        // newlines, so "a\nb" gives Content lines with index 0 and 1, both
                        // carrying that row's id.
                        val firstIndex = it.value.firstOrNull()
                        firstIndex?.let { ayah ->
                            ayah.translation?.split("\n")?.mapIndexed { index, s ->
                                tafsirBody.add(
                                    TafsirData.Content(
                                        s,
                                        index,
                                        ayah.id,
                                        tafsir.code
                                    )
                                )
                            }
                        }
                    }
                }

                // Headers always come before content, whatever order the editions appear in the
                // grouped map.
                val tafsirData = arrayListOf<TafsirData>().apply {
                    tafsirHeaderArray.map { data ->
                        add(data)
                    }
                    tafsirBody.map { data ->
                        add(data)
                    }
                }

                // An emission without "K19" rows posts nothing and leaves the previous list in
                // place.
                if (tafsirHeaderArray.isNotEmpty()) {
                    _translation.postValue(tafsirData)
                }

            }
        }
    }

    fun setSelectedTafsir(tafsirCode: String) {
        // An unknown code matches nothing, and the stored selection stays as it was.
        val selectedTafsir = dataSession.getAllTafsir().find {
            it.code == tafsirCode
        }

        if (selectedTafsir != null) {
            dataSession.saveSelectedTafsir(selectedTafsir)
        }
    }

    fun getQuranTranslation(id: Int) {
        val tafsir = dataSession.getSelectedTafsir()
        viewModelScope.launch(Dispatchers.IO) {
            translationRepository.getTafsirBySurah(id, tafsir.code).asFlow().collect { translation ->
                _translationQuranAyah.postValue(translation)
            }
        }
    }

    fun getTafsirBookmarks(): MutableList<TafsirBookmarkEntity> {
        // TypeToken keeps the element type that erasure would drop, so gson builds
        // TafsirBookmarkEntity objects. A missing session value falls back to "[]", which decodes
        // to an empty list.
        val type = object : TypeToken<List<TafsirBookmarkEntity>>() {}.type
        val json = sessionHelper.getSession("tafsirHistoryKey", "[]")
        return gson.fromJson(json, type)
    }

    fun getTafsirBookmarksByTafsir(): MutableList<TafsirBookmarkEntity> {
        val selectedTafsir = getSelectedTafsir()
        // Keeps only the bookmarks whose tafsirCode matches the current selection and returns them
        // as a new list.
        return getTafsirBookmarks().filter {
            it.tafsirCode == selectedTafsir.code
        }.toMutableList()
    }

    fun saveTextSize(size: Float) {
        viewModelScope.launch {
            dataSession.setTafsirFontSize(size)
        }
    }

    fun getTextSize(): Float {
        return dataSession.getTafsirFontSize()
    }
}
