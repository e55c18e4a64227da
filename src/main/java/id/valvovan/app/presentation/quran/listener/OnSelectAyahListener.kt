/*
 * Declares callbacks for actions on a selected ayah: saving a history entry, playing, removing
 * history, and opening tafsir for a surah and ayah.
 */
package id.valvovan.app.presentation.quran.listener

import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah

interface OnSelectAyahListener {
    fun onSavedAyah(history: QuranHistoryEntity)
    fun onPlayClicked()
    /**
     * Carries no argument, unlike onSavedAyah, so no history entry is passed.
     */
    fun onHistoryRemoved()
    fun onGoToTafsir(quranSurahEntity: QuranSurahEntity, translatedQuranAyah: TranslatedQuranAyah)
}
