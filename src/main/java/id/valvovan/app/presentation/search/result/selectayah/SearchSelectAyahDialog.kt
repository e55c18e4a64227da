/*
 * A bottom sheet offering actions for one ayah picked from search results. Its surah and ayah come
 * lazily from dataReceived, with empty entities as fallbacks. The host context must implement
 * OnSearchSelectAyahListener; the listener is bound in onAttach and cleared in onDetach.
 * Go-to-ayah and go-to-tafsir build target entities from the ayah, pass them to the listener, then
 * dismiss. Share and copy both format the same text through getShareMessageFormat.
 */
package id.valvovan.app.presentation.search.result.selectayah

import android.content.Context
import android.os.Bundle
import android.view.View
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogSelectAyahBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.quran.listener.OnSearchSelectAyahListener
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.SurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.copyText
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.shareText
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showToast
import id.valvovan.external.model.LastPageEntity

class SearchSelectAyahDialog :
    BaseBottomSheetDialogFragment<DialogSelectAyahBinding, SearchSelectAyahViewModel>(
        DialogSelectAyahBinding::inflate,
        SearchSelectAyahViewModel::class
    ) {

    /**
     * Keys the caller uses to put values in the bundle that dataReceived returns.
     */
    companion object {
        const val QURAN_ID_KEY = "quranIdKey"
        const val SURAH_KEY = "surahKey"
        const val AYAH_KEY = "ayahKey"
    }

    /**
     * Set only between onAttach and onDetach; clicks call it null-safely, so a click after detach
     * does nothing.
     */
    private var listener: OnSearchSelectAyahListener? = null

    private val quranId by lazy { dataReceived?.getString(QURAN_ID_KEY) ?: "per-ayat" }

    /**
     * Read on first use in onInitUI; a missing value gives a default SurahEntity, so the title and
     * share text can still be built.
     */
    private val surahEntity by lazy {
        dataReceived?.getParcelable(SURAH_KEY) ?: SurahEntity()
    }
    private val ayahEntity by lazy {
        dataReceived?.getParcelable(AYAH_KEY) ?: TranslatedQuranAyah()
    }

    /**
     * A host without the interface fails here at attach time with a RuntimeException naming the
     * context, not later on a click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnSearchSelectAyahListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSearchSelectAyahListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the dialog does not hold it after detach.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            // For example, latinName "Al-Fatihah" and ayah 2 give "Al-Fatihah - Ayat 2".
            tvTitle.text = "${surahEntity.latinName} - Ayat ${ayahEntity.ayah}"
            tvPlay.gone()
            tvSave.gone()
            tvHapusTanda.gone()
            tvMenujuAyat.show()
            tvMenujuAyat.onClick {
                // The position and the surah id come from ayahEntity, not surahEntity.
                val lastPageEntity = LastPageEntity(
                    ayah = ayahEntity.ayah,
                    page = ayahEntity.page,
                    juz = ayahEntity.juz,
                    surah = ayahEntity.surahId
                )
                listener?.onGoToAyah(lastPageEntity)
                dismissDialog()
            }

            tvMenujuTafsir.onClick {
                // The surah fields come from the ayah's own surah columns.
                val quranSurahEntity = QuranSurahEntity(
                    id = ayahEntity.surahId,
                    latinName = ayahEntity.surahLatin,
                    numAyah = ayahEntity.surahNumAyah,
                    location = ayahEntity.surahLocation
                )
                listener?.onGoToTafsir(quranSurahEntity, ayahEntity)
                dismissDialog()
            }

            // Sharing leaves the dialog open, while copying dismisses it.
            tvShare.onClick {
                val messageFormat = getShareMessageFormat(
                    ayahEntity.arabic,
                    ayahEntity.translation,
                    surahEntity.latinName,
                    surahEntity.id,
                    ayahEntity.ayah
                )
                requireContext().shareText(messageFormat)
            }
            tvCopy.onClick {
                val messageFormat = getShareMessageFormat(
                    ayahEntity.arabic,
                    ayahEntity.translation,
                    surahEntity.latinName,
                    surahEntity.id,
                    ayahEntity.ayah
                )
                // The first argument is the clipboard label, and the toast confirms the copy.
                requireContext().copyText("Quran Ayah copied", messageFormat)
                requireContext().showToast(R.string.msg_ayah_copy_success)
                dismissDialog()
            }
            btnClose.onClick {
                dismissDialog()
            }
        }
    }

    /**
     * Nothing to load, because all data arrives through the arguments.
     */
    override fun onInitData() {

    }

    /**
     * Builds Arabic text, the translation in quotes with removeFootnote applied, a reference line
     * and a link. trimIndent strips the shared indentation. For example, surahName "Al-Fatihah",
     * surahId 1 and ayah 2 give "QS. Al-Fatihah[1]:2".
     */
    private fun getShareMessageFormat(
        arabic: String,
        terjemah: String,
        surahName: String,
        surahId: Int,
        ayah: Int
    ): String {
        return """
            Allah SWT berfirman:
            
            $arabic
            
            "${terjemah.removeFootnote()}"
            
            QS. ${surahName}[$surahId]:${ayah}
            
            https://share-link.example/D8N6
        """.trimIndent()
    }


}
