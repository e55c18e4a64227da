/*
 * Shows the saved tafsir bookmarks in a list and asks the view model to reload them on every
 * resume and after a delete. Each list the view model emits is handed to the adapter, and the
 * empty placeholder is updated to match it. Tapping a row returns that entry to the caller as the
 * activity result and closes the screen. Long-pressing a row opens a delete bottom sheet, and that
 * dialog calls back here so the list reloads.
 */
package id.valvovan.app.presentation.tafsir.bookmark

import android.content.Intent
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityTafsirBookmarkBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.external.extensions.CommonItemSpaceDecoration
import id.valvovan.external.extensions.goneIf
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewListCenterLM

class TafsirBookmarkActivity :
    BaseActivity<ActivityTafsirBookmarkBinding, TafsirBookmarkViewModel>(
        ActivityTafsirBookmarkBinding::inflate,
        TafsirBookmarkViewModel::class
    ),
    TafsirBookmarkListener,
    TafsirBookmarkDeleteDialog.TafsirBookmarkDeleteListener {

    private val tafsirBookmarkAdapter by lazy { TafsirBookmarkAdapter() }

    override fun onInitUI(savedInstanceState: Bundle?) = with(binding) {
        setupToolbar()
        setupRecyclerView()
    }

    override fun onInitData() = with(binding) {
        observe(viewModel.tafsirBookmark, ::onTafsirBookmarkReceived)
    }

    private fun onTafsirBookmarkReceived(data: List<TafsirBookmarkEntity>) = with(binding) {
        tafsirBookmarkAdapter.addAll(data)

        // The placeholder is driven only by whether the delivered list has any entries.
        emptyView.goneIf(data.isNotEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Loading here, not in onInitData, refetches the list every time the screen returns to the
        // foreground.
        viewModel.loadTafsirBookmark()
    }

    private fun setupToolbar() = with(binding) {
        initToolbar(toolbar.toolbar)
        toolbar.setTitle(getString(R.string.title_tanda_terakhir_baca))
    }

    private fun setupRecyclerView() = with(binding) {
        // The listener must be set before rows bind, because the adapter calls it null-safely and
        // clicks would otherwise do nothing.
        tafsirBookmarkAdapter.setupHistoryListener(this@TafsirBookmarkActivity)
        this@TafsirBookmarkActivity.setupRecyclerViewListCenterLM(rvTafsirHistory)
        rvTafsirHistory.adapter = tafsirBookmarkAdapter
        rvTafsirHistory.addItemDecoration(CommonItemSpaceDecoration(16))
    }

    override fun onItemDeleted(data: TafsirBookmarkEntity) {
        // The dialog receives the entry to delete and reports back through
        // onTafsirBookmarkDeleted.
        showBottomSheetDialogOf(TafsirBookmarkDeleteDialog.newInstance(data))
    }

    override fun onItemSelected(data: TafsirBookmarkEntity) {
        // The selected tafsir code is stored before the screen closes.
        viewModel.setSelectedTafsir(data.tafsirCode)
        val intent = Intent().apply {
            // The caller reads the entry under this key, so the entity must be Parcelable or
            // Serializable for putExtra to accept it.
            putExtra("tafsir_bookmark", data)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Reloading removes the deleted entry from the list.
     */
    override fun onTafsirBookmarkDeleted() {
        viewModel.loadTafsirBookmark()
    }
}
