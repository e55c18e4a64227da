/*
 * A bottom sheet that lets the user pick a Quran position, either by surah and ayah or by juz,
 * hizb, manzil or page, and reports the matching page number to its host. Arguments are read
 * lazily from dataReceived, and onInitData groups the ayah list into one lookup map per division
 * and seeds the selection. Tapping a field opens a SearchDialog with a bundle. The override
 * handlers store the chosen value, derive the other selections from the first ayah of that group,
 * and refresh the labels. Lookups fall back to 1 or 0.0 when a key is missing or the maps are
 * still empty.
 */
package id.valvovan.app.presentation.quran.page.dialog.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogPageNavigasiBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahViewModel
import id.valvovan.app.presentation.quran.page.dialog.search.SearchDialog
import id.valvovan.data.local.model.NavigationTypeEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.asHizb
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

/**
 * The on...Selected overrides below are how picks from the opened SearchDialog instances reach
 * this dialog, and each one rewrites the shared mSelected fields.
 */
class PageNavigationDialog : BaseBottomSheetDialogFragment<DialogPageNavigasiBinding, SelectAyahViewModel>(
    DialogPageNavigasiBinding::inflate, SelectAyahViewModel::class),
    SearchDialog.OnCategoryListener {
    /**
     * Set in onAttach and cleared in onDetach. The safe call on confirm therefore does nothing
     * once the dialog is detached.
     */
    private var listener: OnNavigateListener? = null

    /**
     * Argument keys that the caller puts into the bundle exposed here as dataReceived.
     */
    companion object {
        const val SURAH_KEY = "surahKey"
        const val AYAH_KEY = "ayahKey"
        const val PAGE_KEY = "pageKey"
        const val IS_MADINAH_KEY = "isMadinahKey"
        const val QURAN_AYAH_LIST_KEY = "quranAyahListKey"
        const val QURAN_SURAH_LIST_KEY = "quranSurahListKey"
    }

    /**
     * The defaults after ?: apply only when there is no bundle at all. Bundle.getInt and
     * getBoolean already return 0 and false for a missing key, so a bundle without SURAH_KEY gives
     * surahId 0, not 1.
     */
    private val isMadinah: Boolean by lazy { dataReceived?.getBoolean(IS_MADINAH_KEY) ?: false }
    private val surahId: Int by lazy { dataReceived?.getInt(SURAH_KEY) ?: 1 }
    private val ayah: Int by lazy { dataReceived?.getInt(AYAH_KEY) ?: 1 }
    private val page: Int by lazy { dataReceived?.getInt(PAGE_KEY) ?: 1 }
    /**
     * When no bundle is present, this and quranSurahList become empty lists, which leaves every
     * lookup map empty.
     */
    private val quranAyahList : List<TranslatedQuranAyah> by lazy { dataReceived?.getParcelableArrayList(
        QURAN_AYAH_LIST_KEY) ?: listOf() }
    private val quranSurahList : List<QuranSurahEntity> by lazy { dataReceived?.getParcelableArrayList(
        QURAN_SURAH_LIST_KEY) ?: listOf() }

    private var navigationTypeList: List<NavigationTypeEntity>? = null

    /**
     * Filled in onInitData by groupBy, which keeps the input order both for keys and within each
     * group. So first() on a group is the earliest ayah of that division in quranAyahList.
     */
    private var mQuranAyahBySurah: Map<Int, List<TranslatedQuranAyah>> = HashMap()
    private var mQuranAyahByJuz: Map<Int, List<TranslatedQuranAyah>> = HashMap()
    /**
     * Keyed by the quarter-hizb Double, so lookups rely on exact equality with values taken from
     * the same ayah data.
     */
    private var mQuranAyahByHizb: Map<Double, List<TranslatedQuranAyah>> = HashMap()
    private var mQuranAyahByManzil: Map<Int, List<TranslatedQuranAyah>> = HashMap()
    private var mQuranAyahByPage: Map<Int, List<TranslatedQuranAyah>> = HashMap()

    /**
     * The current selection. Surah, ayah, juz and page hold 1-based numbers, as the -1 used when
     * they become list positions shows.
     */
    private var mNavigationType = NavigationTypeEntity()
    private var mSelectedSurah = 0
    private var mSelectedAyah = 0
    private var mSelectedJuz = 0
    private var mSelectedHizb = 0.0
    private var mSelectedManzil = 0
    private var mSelectedPage = 0

    interface OnNavigateListener {
        fun onNavigateToPage(page: Int)
    }

    /**
     * The host context must implement OnNavigateListener. Otherwise attaching fails at once with a
     * RuntimeException that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnNavigateListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnNavigateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Wires each field to a SearchDialog whose bundle carries the list to choose from and, where
     * given, the position of the current choice.
     */
    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.tvTampilan.onClick {
            showDialogOf(
                fragment = SearchDialog(),
            )
        }

        binding.tvSurat.onClick {
            showDialogOf(
                fragment = SearchDialog(),
                bundle = bundleOf(
                    "navigationTypeKey" to "Surat",
                    "searchTitleKey" to "Surat",
                    "quranSurahKey" to quranSurahList,
                    "selectedPositionKey" to mSelectedSurah-1
                )
            )
        }

        binding.tvAyat.onClick {
            // Only the ayahs of the currently selected surah are offered. This is null when that
            // surah has no group in the map.
            val ayahSelectedSurah = mQuranAyahBySurah[mSelectedSurah]
            val selectedSurah = quranSurahList.find { it.id == mSelectedSurah }
            val surahName = selectedSurah?.transliteration
            showDialogOf(
                fragment = SearchDialog(),
                bundle = bundleOf(
                    "navigationTypeKey" to "Ayat",
                    "searchTitleKey" to "Ayat",
                    "quranAyahKey" to ayahSelectedSurah,
                    "selectedPositionKey" to mSelectedAyah-1,
                    "surahNameKey" to surahName
                )
            )
        }

        binding.tvNonayat.onClick {
            showDialogOf(
                fragment = SearchDialog(),
                bundle = when (mNavigationType.name) {
                    "Manzil" -> {
                        bundleOf(
                            "navigationTypeKey" to mNavigationType.name,
                            "searchTitleKey" to mNavigationType.name,
                            "quranAyahByManzil" to mQuranAyahByManzil.keys.toList()
                        )
                    }
                    "Halaman" -> {
                        bundleOf(
                            "navigationTypeKey" to mNavigationType.name,
                            "searchTitleKey" to mNavigationType.name,
                            "quranAyahByPage" to mQuranAyahByPage.keys.toList(),
                            "selectedPositionKey" to mSelectedPage
                        )
                    }
                    "Juz" -> {
                        bundleOf(
                            "navigationTypeKey" to mNavigationType.name,
                            "searchTitleKey" to mNavigationType.name,
                            "quranAyahByJuz" to mQuranAyahByJuz.keys.toList(),
                            "selectedPositionKey" to mSelectedJuz-1
                        )
                    }
                    "Hizb" -> {
                        bundleOf(
                            "navigationTypeKey" to mNavigationType.name,
                            "searchTitleKey" to mNavigationType.name,
                            "quranAyahKey" to quranAyahList,
                            "selectedPositionKey" to mQuranAyahByHizb.keys.toList().indexOf(mSelectedHizb)
                        )
                    }
                    else -> {
                        null
                    }
                }
            )
        }

        binding.btnBatal.onClick {
            dismissDialog()
        }

        // Every selection handler recomputes mSelectedPage, so the page sent here reflects the
        // latest pick of any type.
        binding.btnPilih.onClick {
            listener?.onNavigateToPage(mSelectedPage)
            dismissDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupSelectedAyah() = with(binding) {
        val selectedSurah = quranSurahList.find { it.id == mSelectedSurah }
        val surahName = selectedSurah?.transliteration
        tvSurat.text = String.format(getString(R.string.format_period_middle), mSelectedSurah, surahName)
        tvAyat.text = mSelectedAyah.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun setupNonAyatData(navigationType: NavigationTypeEntity) = with(binding) {
        tvNonayatTitle.text = navigationType.name
        when (navigationType.name) {
            "Manzil" -> tvNonayat.text = "$mSelectedManzil"
            "Halaman" -> tvNonayat.text = "$mSelectedPage"
            "Juz" -> tvNonayat.text = "$mSelectedJuz"
            "Hizb" -> tvNonayat.text = mSelectedHizb.asHizb()
            else -> Unit
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSurahSelected(quranSurahEntity: QuranSurahEntity) = with(binding) {
        mSelectedSurah = quranSurahEntity.id
        mSelectedAyah = 1

        val firstAyah = mQuranAyahBySurah[quranSurahEntity.id]?.first()
        mSelectedPage = if (isMadinah) firstAyah?.pageMd ?: 1 else firstAyah?.page ?: 1
        mSelectedJuz = mQuranAyahBySurah[quranSurahEntity.id]?.first()?.juz ?: 1
        mSelectedHizb = mQuranAyahBySurah[quranSurahEntity.id]?.first()?.quarterHizb ?: 0.0
        mSelectedManzil = mQuranAyahBySurah[quranSurahEntity.id]?.first()?.manzil ?: 1

        tvSurat.text = String.format(getString(R.string.format_period_middle), quranSurahEntity.id, quranSurahEntity.transliteration)
        tvAyat.text = mSelectedAyah.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onAyahSelected(quranAyahEntity: TranslatedQuranAyah) = with(binding) {
        mSelectedSurah = quranAyahEntity.surahId
        mSelectedAyah = quranAyahEntity.ayah
        mSelectedPage = if (isMadinah) quranAyahEntity.pageMd else quranAyahEntity.page
        mSelectedHizb = quranAyahEntity.quarterHizb ?: 0.25
        mSelectedManzil = quranAyahEntity.manzil

        tvAyat.text = mSelectedAyah.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onJuzSelected(juz: Int) = with(binding) {
        mSelectedJuz = juz
        mSelectedSurah = mQuranAyahByJuz[juz]?.first()?.surahId ?: 1
        mSelectedAyah = mQuranAyahBySurah[mSelectedSurah]?.first()?.ayah ?: 1
        mSelectedPage = if (isMadinah) mQuranAyahByJuz[juz]?.first()?.pageMd ?: 1 else mQuranAyahByJuz[juz]?.first()?.page ?: 1
        mSelectedHizb = mQuranAyahByJuz[juz]?.first()?.quarterHizb ?: 0.0
        mSelectedManzil = mQuranAyahByJuz[juz]?.first()?.manzil ?: 1

        tvNonayat.text = mSelectedJuz.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onHizbSelected(hizb: Double) = with(binding) {
        mSelectedHizb = hizb
        mSelectedSurah = mQuranAyahByHizb[hizb]?.first()?.surahId ?: 1
        mSelectedAyah = mQuranAyahBySurah[mSelectedSurah]?.first()?.ayah ?: 1
        mSelectedJuz = mQuranAyahByHizb[hizb]?.first()?.juz ?: 1
        mSelectedManzil = mQuranAyahByHizb[hizb]?.first()?.manzil ?: 1
        mSelectedPage = if (isMadinah) mQuranAyahByHizb[hizb]?.first()?.pageMd ?: 1 else mQuranAyahByHizb[hizb]?.first()?.page ?: 1

        tvNonayat.text = mSelectedHizb.asHizb()
    }

    @SuppressLint("SetTextI18n")
    override fun onManzilSelected(manzil: Int) = with(binding) {
        mSelectedManzil = manzil
        mSelectedSurah = mQuranAyahByManzil[manzil]?.first()?.surahId ?: 1
        mSelectedAyah = mQuranAyahBySurah[mSelectedSurah]?.first()?.ayah ?: 1
        mSelectedJuz = mQuranAyahByManzil[manzil]?.first()?.juz ?: 1
        mSelectedManzil = mQuranAyahByManzil[manzil]?.first()?.manzil ?: 1
        mSelectedPage = if (isMadinah) mQuranAyahByManzil[manzil]?.first()?.pageMd ?: 1 else mQuranAyahByManzil[manzil]?.first()?.page ?: 1

        tvNonayat.text = mSelectedManzil.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(page: Int) = with(binding) {
        mSelectedPage = page
        mSelectedSurah = mQuranAyahByPage[page]?.first()?.surahId ?: 1
        mSelectedAyah = mQuranAyahBySurah[mSelectedSurah]?.first()?.ayah ?: 1
        mSelectedJuz = mQuranAyahByPage[page]?.first()?.juz ?: 1
        mSelectedHizb = mQuranAyahByPage[page]?.first()?.quarterHizb ?: 0.0
        mSelectedManzil = mQuranAyahByPage[page]?.first()?.manzil ?: 1

        tvNonayat.text = mSelectedPage.toString()
    }



    /**
     * A category id of 0 means the surah/ayah mode, and this shows one view group while hiding the
     * other. The labels are refreshed from the stored selection, so switching modes keeps the
     * current position.
     */
    override fun onCategorySelected(navigationType: NavigationTypeEntity) = with(binding) {
        mNavigationType = navigationType
        tvTampilan.text = navigationType.name
        tvTitle.text = String.format(getString(R.string.title_menuju_ke), mNavigationType.name)

        val isAyahType = navigationType.id == 0
        groupAyat.showIf(isAyahType)
        groupNonayat.showIf(!isAyahType)

        if (isAyahType) {
            setupSelectedAyah()
        } else {
            setupNonAyatData(navigationType)
        }
    }

    /**
     * The first category from the view model becomes the default mode. The maps are built before
     * the selection is seeded, because juz, hizb and manzil below are looked up in
     * mQuranAyahByPage.
     */
    override fun onInitData() = with(viewModel) {

        mNavigationType = getListCategory()[0]
        navigationTypeList = getListCategory()
        binding.tvTampilan.text = mNavigationType.name
        binding.tvTitle.text = String.format(getString(R.string.title_menuju_ke), mNavigationType.name)

        mQuranAyahBySurah = quranAyahList.groupBy { it.surahId }
        mQuranAyahByJuz = quranAyahList.groupBy { it.juz }
        // Ayahs without a quarterHizb are dropped first, so the !! in the key selector cannot
        // throw.
        mQuranAyahByHizb = quranAyahList.filter { it.quarterHizb != null }.groupBy { it.quarterHizb!! }
        mQuranAyahByManzil = quranAyahList.groupBy { it.manzil }
        // Page keys follow the isMadinah flag, so the same page number can map to different ayahs
        // in the two modes.
        mQuranAyahByPage = quranAyahList.groupBy { if (isMadinah) it.pageMd else it.page }

        // Page, surah and ayah come directly from the arguments, while the other divisions come
        // from the first ayah on that page.
        mSelectedPage = page
        mSelectedSurah = surahId
        mSelectedAyah = ayah

        mSelectedJuz = mQuranAyahByPage[mSelectedPage]?.first()?.juz ?: 1
        mSelectedHizb = mQuranAyahByPage[mSelectedPage]?.first()?.quarterHizb ?: 0.0
        mSelectedManzil = mQuranAyahByPage[mSelectedPage]?.first()?.manzil ?: 1

        setupSelectedAyah()
        Unit
    }

}
