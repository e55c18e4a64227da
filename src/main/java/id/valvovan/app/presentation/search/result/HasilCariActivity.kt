/*
 * Lists the ayahs of one surah that matched a search, taking the surah and the search word from
 * the received bundle. Tapping an ayah opens a bottom sheet for that ayah. That sheet calls back
 * here through the two listener interfaces, to open the ayah screen or tafsir. If no tafsir is
 * available, a translation dialog is shown first. Its chosen edition is stored in the view model
 * before tafsir opens for the remembered surah. onInitUI must run before onInitData, because the
 * adapter is only created in onInitUI.
 */
package id.valvovan.app.presentation.search.result

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityHasilCariBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.goToQuranAyatScreen
import id.valvovan.app.domain.router.gotoTafsirScreen
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.quran.listener.OnSearchSelectAyahListener
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationListener
import id.valvovan.app.presentation.search.CariAyatViewModel
import id.valvovan.app.presentation.search.result.selectayah.SearchSelectAyahDialog
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.SurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.model.LastPageEntity

class HasilCariActivity : BaseActivity<ActivityHasilCariBinding, CariAyatViewModel>(
    ActivityHasilCariBinding::inflate, CariAyatViewModel::class
), OnSearchSelectAyahListener, TranslationListener {
    companion object {
        const val ENTITY_KEY = "entityKey"
        const val SEARCH_WORD_KEY = "searchWordKey"
    }

    /**
     * Both extras are lazy, so the bundle is read on first use. A missing extra gives an empty
     * search word or a default SurahEntity instead of a crash.
     */
    private val searchWord: String by lazy { dataReceived?.getString(SEARCH_WORD_KEY).orEmpty() }
    private val surahEntity: SurahEntity by lazy { dataReceived?.getParcelable<SurahEntity>(ENTITY_KEY) ?: SurahEntity() }
    private lateinit var hasilCariAdapter: HasilCariAdapter
    /**
     * Remembers the surah from the last tafsir request, so that onTranslationSelected can open
     * tafsir once the dialog returns. It stays null until onGoToTafsir runs.
     */
    private var mSelectedSurah: QuranSurahEntity? = null

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.run {
            initToolbar(toolbar)
            tvNomorSurat.text = surahEntity.id.toString()
            tvSurah.text = surahEntity.latinName
            // The count is the size of the received list, so a surah with 3 matching ayahs fills
            // the format with 3.
            tvAyat.text = String.format(getString(R.string.title_terdapat_ayat), surahEntity.listAyah.size)

            // The tapped ayah is sent as the ayah argument together with the whole surah, so the
            // dialog knows which one was picked.
            hasilCariAdapter = HasilCariAdapter(searchWord).apply {
                setItemCallback {
                    val bundle = bundleOf(
                        "quranIdKey" to "per-ayat",
                        "surahKey" to surahEntity,
                        "ayahKey" to it
                    )
                    this@HasilCariActivity.showBottomSheetDialogOf(SearchSelectAyahDialog(), bundle)
                }
            }
            rvSearch.apply {
                this@HasilCariActivity.setupRecyclerViewList(this)
                adapter = hasilCariAdapter
                addItemDecoration(DividerItemDecoration(this@HasilCariActivity, DividerItemDecoration.VERTICAL))
            }
        }
    }

    override fun onInitData() {
        // This relies on onInitUI having already assigned the lateinit adapter; otherwise
        // accessing it throws.
        hasilCariAdapter.addAll(surahEntity.listAyah)
    }

    override fun onGoToAyah(lastPage: LastPageEntity) {
        goToQuranAyatScreen("per-ayat", lastPage, true)
    }

    override fun onGoToTafsir(quranSurahEntity: QuranSurahEntity, translatedQuranAyah: TranslatedQuranAyah) {
        mSelectedSurah = quranSurahEntity
        if (viewModel.isTafsirAvailable()) {
            gotoTafsirScreen(quranSurahEntity, translatedQuranAyah)
        } else {
            // The edition chosen in this dialog comes back through onTranslationSelected.
            showDialogOf(TranslationDialog.newInstance(true, "tafsir"))
        }
    }

    override fun onTranslationSelected(data: TranslationEditionEntity) {
        viewModel.setSelectedTafsir(data)
        // Only the surah is passed here, not the ayah. If no tafsir request came first, nothing
        // opens.
        mSelectedSurah?.let { gotoTafsirScreen(it) }
    }
}
