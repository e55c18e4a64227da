/*
 * Bottom sheet where the user picks a surah and an ayah and confirms the choice to the host
 * activity. onInitData groups the received ayahs by surah and sets the starting selection. Tapping
 * the surah or ayah label opens a SearchDialog with a list and a zero-based position. SearchDialog
 * reports the choice back through onSurahSelected or onAyahSelected, which update the selection
 * fields. Pilih passes the chosen ayah and its surah entity to OnNavigateListener. The host
 * activity must implement that interface, or onAttach throws.
 */
package id.valvovan.app.presentation.quran.ayat.dialog.navigation

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogAyatNavigasiBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.quran.ayat.dialog.search.SearchDialog
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.onClick

class AyahNavigationDialog :
    BaseBottomSheetDialogFragment<DialogAyatNavigasiBinding, AyahNavigationViewModel>(
        DialogAyatNavigasiBinding::inflate,
        AyahNavigationViewModel::class
    ), SearchDialog.OnSearchListener {

    companion object {
        const val SURAH_KEY = "surahKey"
        const val AYAH_KEY = "ayahKey"
        const val QURAN_SURAH_LIST_KEY = "quranSurahListKey"
        const val QURAN_AYAH_LIST_KEY = "quranAyahListKey"
    }

    /**
     * Falls back to 1 only when there is no bundle at all. A bundle that lacks the key makes
     * getInt return 0.
     */
    private val surahId by lazy { dataReceived?.getInt(SURAH_KEY) ?: 1 }
    private val ayah by lazy { dataReceived?.getInt(AYAH_KEY) ?: 1 }
    /**
     * Holds the ayahs of every surah. It is empty when no bundle was received.
     */
    private val quranAyahList by lazy {
        dataReceived?.getParcelableArrayList<TranslatedQuranAyah>(QURAN_AYAH_LIST_KEY) ?: emptyList()
    }
    private val quranSurahList by lazy {
        dataReceived?.getParcelableArrayList<QuranSurahEntity>(QURAN_SURAH_LIST_KEY) ?: emptyList()
    }

    /**
     * One-based surah and ayah numbers of the current choice. They stay 0 until onInitData runs.
     */
    private var mSelectedSurah = 0
    private var mSelectedAyah = 0
    /**
     * Keyed by surahId. It is only filled in onInitData, so label taps depend on that having run.
     */
    private var mQuranAyahBySurah: Map<Int, List<TranslatedQuranAyah>> = hashMapOf()
    /**
     * The ayah handed to the listener on confirm. It is a default TranslatedQuranAyah when no
     * entry matches the selection.
     */
    private var mAyahEntity: TranslatedQuranAyah = TranslatedQuranAyah()
    private var listener: OnNavigateListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A failed cast becomes a RuntimeException that names the context.
            listener = context as OnNavigateListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnNavigateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to the activity after detaching.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.apply {
            tvSurat.onClick {
                // selectedPositionKey converts the one-based number to a list index, for example
                // surah 2 becomes position 1.
                val bundle = bundleOf(
                    "navigationTypeKey" to "Surat",
                    "searchTitleKey" to getString(R.string.title_surat),
                    "quranSurahKey" to quranSurahList,
                    "selectedPositionKey" to (mSelectedSurah - 1)
                )

                showDialogOf(SearchDialog(), bundle)
            }
            tvAyat.onClick {
                val surahName = quranSurahList.firstOrNull { it.id == mSelectedSurah }
                // Is null when the received list holds no ayahs for the selected surah.
                val quranAyah = mQuranAyahBySurah[mSelectedSurah]
                val bundle = bundleOf(
                    "navigationTypeKey" to "Ayat",
                    "searchTitleKey" to getString(R.string.title_ayat),
                    "quranAyahKey" to quranAyah,
                    "selectedPositionKey" to (mSelectedAyah - 1),
                    "surahNameKey" to surahName?.transliteration
                )

                showDialogOf(SearchDialog(), bundle)
            }
            btnBatal.onClick { dismissDialog() }
            btnPilih.onClick {
                // If the selected surah is missing from the list, nothing is sent and the dialog
                // stays open.
                val surahEntity = quranSurahList.firstOrNull { it.id == mSelectedSurah }
                surahEntity?.apply {
                    listener?.onNavigateToPage(mAyahEntity, this)
                    dismissDialog()
                }
            }
        }
    }

    private fun setupSelectedAyah() {
        // Reads surahId from the arguments; right after onInitData this equals mSelectedSurah.
        val surahName = quranSurahList.firstOrNull { it.id == surahId }?.transliteration
        binding.tvSurat.text = String.format(
            getString(R.string.format_period_middle),
            surahId,
            surahName
        )
        binding.tvAyat.text = mSelectedAyah.toString()
    }

    override fun onInitData() {
        mQuranAyahBySurah = quranAyahList.groupBy { it.surahId }
        mSelectedSurah = surahId
        mSelectedAyah = ayah
        // For example, surah 2 and ayah 5 look in the group for key 2 for the entry whose ayah is
        // 5.
        mAyahEntity = mQuranAyahBySurah[mSelectedSurah]?.firstOrNull { it.ayah == mSelectedAyah }
            ?: TranslatedQuranAyah()
        setupSelectedAyah()
    }

    override fun onSurahSelected(quranSurahEntity: QuranSurahEntity) {
        mSelectedSurah = quranSurahEntity.id
        // Choosing a surah resets to its first ayah. groupBy never makes an empty group, so
        // first() finds an entry whenever the surah has a key.
        mSelectedAyah = 1
        binding.tvSurat.text = String.format(
            getString(R.string.format_period_middle),
            quranSurahEntity.id,
            quranSurahEntity.transliteration
        )
        binding.tvAyat.text = mSelectedAyah.toString()
        mAyahEntity = mQuranAyahBySurah[mSelectedSurah]?.first() ?: TranslatedQuranAyah()
    }

    override fun onAyahSelected(quranAyahEntity: TranslatedQuranAyah) {
        mAyahEntity = quranAyahEntity
        // The surah is taken from the chosen ayah, but only the ayah label is refreshed.
        mSelectedSurah = quranAyahEntity.surahId
        mSelectedAyah = quranAyahEntity.ayah

        binding.tvAyat.text = mSelectedAyah.toString()
    }

    /**
     * Required by OnSearchListener; this dialog takes no action for repeat or loop choices.
     */
    override fun onRepeatSelected(repeatCount: Int) {}

    override fun onLoopingSelected(loopCount: Int) {}

    interface OnNavigateListener {
        fun onNavigateToPage(ayahEntity: TranslatedQuranAyah, surahEntity: QuranSurahEntity)
    }
}
