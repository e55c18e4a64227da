/*
 * Shows a bottom sheet listing saved Quran reading history entries, passed in as a parcelable list
 * in the received arguments, so the user can pick one to continue reading. The shared dialog
 * layout is adapted here: a fixed title and message, the info block and submit button hidden, and
 * cancel relabelled as close. Choosing an entry in the adapter forwards it to the host, which must
 * implement QuranHistoryListener, and closes the sheet.
 */
package id.valvovan.app.presentation.quran.history

import android.content.Context
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogQuranHistoryBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.show

class QuranHistoryDialog : BaseBottomSheetDialogFragment<DialogQuranHistoryBinding, HomeViewModel>(
  DialogQuranHistoryBinding::inflate, HomeViewModel::class
) {

  companion object {
    const val QURAN_HISTORY_KEY = "quranHistoryKey"
  }

  /**
   * Read once on first use; with no arguments or no list under the key, the dialog shows an empty
   * list.
   */
  private val mQuranHistoryList: List<QuranHistoryEntity> by lazy {
    dataReceived?.getParcelableArrayList<QuranHistoryEntity>(QURAN_HISTORY_KEY) ?: emptyList()
  }
  private val historyAdapter by lazy { QuranHistoryDialogAdapter() }

  /**
   * The adapter callback is registered at construction but reads listener only when an item is
   * tapped, so a tap before attach or after detach is not forwarded, yet the sheet still closes.
   */
  init {
    historyAdapter.setupHistoryListener(object : QuranHistoryDialogAdapter.OnQuranHistoryDialogListener {
      override fun onItemSelected(data: QuranHistoryEntity) {
        listener?.onContinue(data)
        dismissDialog()
      }
    })
  }

  private var listener: QuranHistoryListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching fails at once if the host cannot receive the chosen entry.
    try {
      listener = context as QuranHistoryListener
    } catch (e: ClassCastException) {
      throw RuntimeException("$context must implement QuranHistoryListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so the dialog keeps no reference to a detached host.
    listener = null
  }

  override fun onInitUI(savedInstanceState: Bundle?) {
    binding.apply {
      tvTitle.text = getString(R.string.title_lanjutkan_mengaji)
      tvMessage.show()
      info.root.gone()
      rvDialogQuranHistory.apply {
        context.setupRecyclerViewList(this)
        adapter = historyAdapter
      }
      btnCancel.apply {
        text = getString(R.string.action_close)
        onClick { dismissDialog() }
      }
      btnSubmit.gone()
    }
  }

  override fun onInitData() {
    // Entries are handed to the adapter in the order they arrived in the arguments.
    historyAdapter.addAll(mQuranHistoryList)
  }

  interface QuranHistoryListener {
    fun onContinue(history: QuranHistoryEntity)
  }
}
