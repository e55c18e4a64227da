/*
 * Shows saved Quran reading positions as a list and lets the user resume or delete one. The view
 * model's historyList is observed, and each emission goes through onQuranHistory, which fills the
 * adapter and toggles the empty view. loadQuranHistory runs in onInitData, again on every resume,
 * and after each deletion, so the list is refreshed through that same observer. A tap on a row
 * reaches onContinue, which opens the verse or page reader. A long press reaches showDeleteDialog,
 * whose bottom sheet calls back into onQuranHistoryDelete.
 */
package id.valvovan.app.presentation.quran.history

import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityQuranHistoryBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.app.domain.router.goToQuranAyatScreen
import id.valvovan.app.domain.router.goToQuranPageScreen
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.model.QuranMenuEntity
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.model.LastPageEntity

class QuranHistoryActivity :
    BaseActivity<ActivityQuranHistoryBinding, QuranHistoryViewModel>(
        ActivityQuranHistoryBinding::inflate, QuranHistoryViewModel::class
    ), QuranHistoryDeleteDialog.QuranHistoryDeleteListener {


    /**
     * Falls back to "homepage" both when the key is absent and when dataReceived is null. The
     * value only matters in onQuranHistory, where it decides whether an empty history closes the
     * screen.
     */
    private val pageSource by lazy {
        dataReceived?.getString("pageSourceKey", "homepage")
            ?: "homepage"
    }

    private val historyAdapter by lazy {
        QuranHistoryAdapter().apply {
            setupHistoryListener(object : QuranHistoryAdapter.OnQuranHistoryListener {
                override fun onItemDeleted(data: QuranHistoryEntity) {
                    showDeleteDialog(data)
                }

                override fun onItemSelected(data: QuranHistoryEntity) {
                    onContinue(data)
                }
            })
        }
    }
    private var listHistoryTilawah: List<QuranHistoryEntity> = emptyList()
    /**
     * Filled once in onInitData. onContinue searches it by quranType to get the page screen's
     * title.
     */
    private var listMenu: List<QuranMenuEntity> = emptyList()

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        binding.rvQuranHistory.apply {
            setupRecyclerViewList(this)
            adapter = historyAdapter
        }
        binding.emptyView.onButtonClicked { goToQuranAyatScreen("per-ayat") }
    }

    override fun onInitData() {
        viewModel.apply {
            observe(historyList, ::onQuranHistory)
            listMenu = getListQuranMenu()
            loadQuranHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries history each time the screen comes back to the foreground, in addition to the
        // first load in onInitData.
        viewModel.loadQuranHistory()
    }

    private fun setupToolbar() {
        binding.appBarLayout.apply {
            val materialToolbar = this.toolbar
            initToolbar(materialToolbar)
            toolbarTitle.text = getString(R.string.title_lanjutkan_mengaji)
        }
    }

    private fun onQuranHistory(historyEntity: List<QuranHistoryEntity>) {
        listHistoryTilawah = historyEntity
        historyAdapter.addAll(historyEntity)
        // With an empty list, a screen opened from the homepage closes itself. Opened from any
        // other source, it stays and shows the empty view, whose button starts per-ayat reading.
        // For example, pageSource "homepage" with zero entries calls finish().
        if (historyEntity.isEmpty() && pageSource == "homepage") finish()

        binding.emptyView.showIf(historyEntity.isEmpty())
    }

    override fun onQuranHistoryDelete(quranId: String, surahId: Int, ayah: Int) {
        with(viewModel) {
            removeQuranHistory(quranId, surahId, ayah)
            showToast(R.string.history_deleted)
            // Reloading after the removal pushes the new list through onQuranHistory. If that
            // removal emptied the history and the screen was opened from the homepage, the screen
            // closes.
            loadQuranHistory()
        }
    }

    fun showDeleteDialog(data: QuranHistoryEntity) {
        val quranHistoryDeleteDialog = QuranHistoryDeleteDialog()

        val repository = LocalRepository()
        // quranName is null when no menu entry has this quranType, and quranNameKey then carries
        // null. Newlines in the menu name are turned into spaces.
        val quranName = repository.getListQuranMenu().find { it.id == data.quranType }

        val bundle = bundleOf(
            "quranIdKey" to data.quranType,
            "quranNameKey" to quranName?.name?.replace("\n", " "),
            "surahNameKey" to data.surahName,
            "surahIdKey" to data.surahId,
            "ayahKey" to data.ayah
        )
        showBottomSheetDialogOf(quranHistoryDeleteDialog, bundle)
    }

    fun onContinue(historyEntity: QuranHistoryEntity) {
        val menuEntity = listMenu.find { it.id == historyEntity.quranType }
        val lastQuranPage = LastPageEntity(
            page = historyEntity.page,
            juz = historyEntity.juz,
            surah = historyEntity.surahId,
            ayah = historyEntity.ayah
        )
        // Only the "per-ayat" type opens the verse screen, which gets no title. Every other type
        // opens the page screen, titled with the menu name, or "" when listMenu has no matching
        // entry.
        if (historyEntity.quranType == "per-ayat") {
            goToQuranAyatScreen(
                quranId = historyEntity.quranType,
                lastPage = lastQuranPage
            )
        } else {
            goToQuranPageScreen(
                quranId = historyEntity.quranType,
                title = menuEntity?.name ?: "",
                lastPage = lastQuranPage
            )
        }
    }


}
