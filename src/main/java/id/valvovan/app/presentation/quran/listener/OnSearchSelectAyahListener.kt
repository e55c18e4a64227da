/*
 * Declares callbacks for acting on a search result: jumping to the position held in a
 * LastPageEntity, or opening tafsir for a given surah and ayah.
 */
package id.valvovan.app.presentation.quran.listener

import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.model.LastPageEntity

interface OnSearchSelectAyahListener {
    fun onGoToAyah(lastPage: LastPageEntity)
    fun onGoToTafsir(quranSurahEntity: QuranSurahEntity, translatedQuranAyah: TranslatedQuranAyah)
}
