/*
 * Shows saved Quran history entries from the fragment arguments as a bottom-sheet list and reports
 * the user's choice through the saveHistory callback. Tapping an entry's action passes that entry.
 * The submit button passes null instead. Both paths then dismiss the dialog. The adapter listener
 * is attached in init, before onInitUI binds the adapter to the RecyclerView, so rows are never
 * shown without it. onInitData then fills the adapter with the same list.
 */
package id.valvovan.app.presentation.quran.dialog.savehistory

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogQuranHistoryBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class SaveHistoryDialog(private val saveHistory: (quranHistoryEntity: QuranHistoryEntity?) -> Unit = {}) :
    BaseBottomSheetDialogFragment<DialogQuranHistoryBinding, HomeViewModel>(
        DialogQuranHistoryBinding::inflate, HomeViewModel::class
    ) {

    // Read lazily on first use, so arguments must be set by then. A missing bundle or key yields
    // an empty list, which leaves the submit button visible.
    private val mQuranHistoryList by lazy {
        dataReceived?.getParcelableArrayList<QuranHistoryEntity>(QURAN_HISTORY_KEY) ?: emptyList()
    }
    private val historyAdapter by lazy { SaveHistoryDialogAdapter() }

    init {
        historyAdapter.setupHistoryListener(object : SaveHistoryDialogAdapter.OnSaveHistoryDialogListener {
            override fun onItemSelected(data: QuranHistoryEntity) {
                // Passes the tapped entry itself, unlike the submit path, which passes null.
                saveHistory.invoke(data)
                dismissDialog()
            }
        })
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.info.tvMessage.setTextSize(12f)
        binding.info.tvMessage.text = getText(R.string.info_history_save)
        binding.rvDialogQuranHistory.run {
            context.setupRecyclerViewList(this)
            adapter = historyAdapter
        }
        binding.btnCancel.onClick {
            dismissDialog()
        }
        // The new-entry button is only offered while fewer than 5 histories are stored
        binding.btnSubmit.apply {
            showIf(mQuranHistoryList.size < 5)
            onClick {
                // Null tells the caller no existing history entry was chosen.
                saveHistory.invoke(null)
                dismissDialog()
            }
        }
    }

    override fun onInitData() {
        // Items are added here rather than in onInitUI, so the list appears only once data loading
        // runs.
        historyAdapter.addAll(mQuranHistoryList)
    }

    companion object {
        const val QURAN_HISTORY_KEY = "quranHistoryKey"
    }
}
