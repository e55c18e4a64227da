/*
 * A bottom sheet offering actions on one selected ayah: play, mark as read, remove the mark, open
 * tafsir, share and copy. Its inputs are read lazily from dataReceived under the companion keys,
 * with defaults when absent. onInitData asks the view model for the ayah's translation, which is
 * cached in translation and used to build the share and copy text. Save and remove outcomes come
 * back through observed view-model streams, which notify the parent fragment's listener and then
 * dismiss.
 */
package id.valvovan.app.presentation.quran.dialog.selectayah

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogSelectAyahBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.quran.dialog.savehistory.SaveHistoryDialog
import id.valvovan.app.presentation.quran.listener.OnSelectAyahListener
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.copyText
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.shareText
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog

class SelectAyahDialog :
    BaseBottomSheetDialogFragment<DialogSelectAyahBinding, SelectAyahViewModel>(
        DialogSelectAyahBinding::inflate, SelectAyahViewModel::class
    ) {

    /**
     * Holds the parent fragment from onAttach until onDetach; every call uses ?. so it does
     * nothing once detached.
     */
    private var listener: OnSelectAyahListener? = null
    /**
     * Falls back to "id" when absent; "md" and "md-tajwid" switch the bookmark to pageMd
     * numbering.
     */
    private val quranId: String by lazy {
        dataReceived?.getString(QURAN_ID_KEY) ?: "id"
    }
    private val surahEntity: QuranSurahEntity by lazy {
        dataReceived?.getParcelable(SURAH_KEY) ?: QuranSurahEntity()
    }
    private val ayahEntity: TranslatedQuranAyah by lazy {
        dataReceived?.getParcelable(AYAH_KEY) ?: TranslatedQuranAyah()
    }
    private val historyList: List<QuranHistoryEntity> by lazy {
        dataReceived?.getParcelableArrayList(HISTORY_KEY) ?: emptyList()
    }
    private val isMarked: Boolean by lazy { dataReceived?.getBoolean(IS_MARKED_KEY) ?: false }
    /**
     * Stays null until the view model emits, so sharing or copying earlier puts the text "null" in
     * the message through string templates.
     */
    private var translation: TranslatedQuranAyah? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment must implement OnSelectAyahListener, otherwise attaching fails
            // with a RuntimeException.
            listener = parentFragment as OnSelectAyahListener
        } catch (e: ClassCastException) {
            throw RuntimeException(context.toString() + " must implement OnPlayListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.apply {
            // E.g. transliteration "Al-Fatihah" and ayah 2 give "Al-Fatihah - Ayat 2".
            tvTitle.text = String.format(
                "%s - Ayat %s",
                surahEntity.transliteration,
                ayahEntity.ayah
            )
            tvPlay.onClick {
                listener?.onPlayClicked()
                dismissDialog()
            }
            // Save and remove-mark are shown exclusively, chosen by isMarked.
            tvSave.showIf(!isMarked)
            tvSave.onClick { saveQuranHistory() }
            tvMenujuTafsir.onClick { listener?.onGoToTafsir(surahEntity, ayahEntity) }
            tvHapusTanda.showIf(isMarked)
            // The outcome arrives through isHistoryRemoved and is handled in historyRemoved.
            tvHapusTanda.onClick { viewModel.removeQuranHistory(quranId, ayahEntity.id) }

            tvShare.onClick { requireContext().shareText(shareMessageFormat) }
            tvCopy.onClick {
                requireContext().copyText("Quran Ayah copied", shareMessageFormat)
                requireContext().showToast(R.string.msg_ayah_copy_success)
                dismissDialog()
            }
            btnClose.onClick { dismissDialog() }

            showGuide()
        }
    }

    /**
     * With no existing history the bookmark is saved directly with createdAt 0; otherwise the user
     * picks an entry in SaveHistoryDialog first.
     */
    private fun saveQuranHistory() {
        if (historyList.isEmpty()) {
            setQuranHistory()
        } else {
            openDialogHistory()
        }
    }

    /**
     * createdAt is passed to the view model with the bookmark; 0 is used when no existing entry
     * was picked.
     */
    private fun setQuranHistory(createdAt: Long = 0) {
        val ayahBookmark = QuranHistoryEntity(
            quranType = quranId,
            ayahId = ayahEntity.id,
            surahId = surahEntity.id,
            surahName = surahEntity.latinName,
            ayah = ayahEntity.ayah,
            page = if (listOf("md", "md-tajwid").contains(quranId))
                ayahEntity.pageMd else ayahEntity.page,
            juz = ayahEntity.juz
        )
        viewModel.setQuranHistory(ayahBookmark, createdAt)
    }

    private fun openDialogHistory() {
        // A null entity from the picker falls back to createdAt 0.
        showBottomSheetDialogOf(
            SaveHistoryDialog { entity ->
                setQuranHistory(entity?.createdAt ?: 0)
            },
            bundleOf("quranHistoryKey" to historyList)
        )
    }

    /**
     * The length test runs on the raw text but the cut runs after removeFootnote, so a
     * 1050-character text whose footnotes shrink it to 900 still gets the suffix and all 900
     * characters.
     */
    private fun generateTranslation(): String {
        return if ((translation?.translation?.length ?: 0) > 1000) {
            String.format(
                "%s... \n(Cek detail tafsir di aplikasi Contoh Mushaf)",
                translation?.translation?.removeFootnote()?.take(1000)
            )
        } else {
            "${translation?.translation?.removeFootnote()}"
        }
    }

    /**
     * A getter, so each share or copy rebuilds the text from the latest translation; trimIndent
     * strips the shared indentation.
     */
    private val shareMessageFormat
        get() = """
            Allah SWT berfirman:
            
            ${translation?.arabic}
            
            "${generateTranslation()}"
            
            QS. ${translation?.surahLatin}:${translation?.ayah}
            
            https://sharelink.example/D8N6 
        """.trimIndent()

    override fun onInitData() {
        // Observers are registered first, then the translation for the ayah id is requested; the
        // result lands in onTranslationReceived.
        observe(viewModel.isSaved, ::historiSaved)
        observe(viewModel.isHistoryRemoved, ::historyRemoved)
        observe(viewModel.saveMessage, ::historiMessage)
        observe(viewModel.translation, ::onTranslationReceived)
        viewModel.getQuranTranslation(ayahEntity.id)
    }

    private fun onTranslationReceived(data: TranslatedQuranAyah) {
        translation = data
    }

    /**
     * Only a true value acts: toast, tell the parent, dismiss; false is ignored.
     */
    private fun historyRemoved(isHistoriRemoved: Boolean) {
        if (isHistoriRemoved) {
            requireContext().showToast(R.string.msg_berhasil_hapus_tanda)

            listener?.onHistoryRemoved()

            dismissDialog()
        }
    }

    /**
     * Shows any save message from the view model as a toast.
     */
    private fun historiMessage(message: String) {
        requireContext().showToast(message)
    }

    private fun historiSaved(isSaved: Boolean) {
        if (isSaved) {
            requireContext().showToast(R.string.msg_berhasil_tandai_baca)

            // The bookmark passed to the parent takes surah id and name from ayahEntity, not
            // surahEntity, and carries no createdAt.
            val ayahBookmark = QuranHistoryEntity(
                quranType = quranId,
                ayahId = ayahEntity.id,
                surahId = ayahEntity.surahId,
                surahName = ayahEntity.surahTransliteration,
                ayah = ayahEntity.ayah,
                page = if (listOf("md", "md-tajwid").contains(quranId))
                    ayahEntity.pageMd else ayahEntity.page,
                juz = ayahEntity.juz
            )
            listener?.onSavedAyah(ayahBookmark)

            dismissDialog()
        }
    }

    private fun showGuide() {
        // The guide shows once per "see_tafsir_tag"; the flag is written only in the show
        // callback.
        if (!ShowCasePreference.hasShown(requireContext(), "see_tafsir_tag")) {
            showCaseDialog.show(
                requireActivity(), "see_tafsir_tag", arrayListOf(
                    ShowCaseObject(
                        binding.viewGuide,
                        "Lihat Tafsir Ayat",
                        "Pilih menu “Lihat Tafsir” untuk melihat tafsir pada ayat yang diinginkan",
                        ShowCaseContentPosition.TOP
                    )
                )
            ) {
                ShowCasePreference.setShown(requireContext(), "see_tafsir_tag", true)
            }
        }
    }

    /**
     * Bundle keys that callers use to fill dataReceived for the lazy fields above.
     */
    companion object {
        const val QURAN_ID_KEY = "quranIdKey"
        const val SURAH_KEY = "surahKey"
        const val AYAH_KEY = "ayahKey"
        const val HISTORY_KEY = "historyKey"
        const val IS_MARKED_KEY = "isMarkedKey"
    }
}
