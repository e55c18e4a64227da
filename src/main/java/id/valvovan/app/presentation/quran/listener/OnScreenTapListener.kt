/*
 * Declares callbacks for single and double screen taps, a play request given a surah id and ayah
 * number, a refresh request, and opening tafsir.
 */
package id.valvovan.app.presentation.quran.listener

import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah

interface OnScreenTapListener {
    fun onPlayMurotalListener(surahId: Int, ayah: Int)
    fun onScreenTapped()
    fun onScreenDoubleTapped()
    fun onRefreshHistori()
    fun onGoToTafsir(quranSurahEntity: QuranSurahEntity, translatedQuranAyah: TranslatedQuranAyah)
}
