/*
 * Shows a bottom sheet listing tafsir bookmarks so the reader can pick one to continue from. The
 * adapter is created and wired in init, the layout is set up in onInitUI, and onInitData fills the
 * adapter from the view model. Tapping a bookmark passes it to the host that implements
 * TafsirBookmarkDialogListener and then closes the sheet. The cancel button only closes it, and
 * the submit button is hidden.
 */
package id.valvovan.app.presentation.tafsir.bookmark.dialog

import android.content.Context
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogQuranHistoryBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkViewModel
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.setupRecyclerViewList

class TafsirContinueReadingDialog :
    BaseBottomSheetDialogFragment<DialogQuranHistoryBinding, TafsirBookmarkViewModel>(
        DialogQuranHistoryBinding::inflate,
        TafsirBookmarkViewModel::class
    ) {

    companion object {
        const val TYPE_CONTINUE = "continue"
    }

    private var listener: TafsirBookmarkDialogListener? = null
    private val bookmarkAdapter by lazy {
        TafsirBookmarkDialogAdapter(true)
    }

    /**
     * Runs at construction, before attach, so the callback reads listener only when a tap happens;
     * if no host set it, the tap still dismisses the sheet.
     */
    init {
        bookmarkAdapter.setupHistoryListener(object :
            TafsirBookmarkDialogAdapter.OnBookmarkDialogListener {
            override fun onItemSelected(data: TafsirBookmarkEntity) {
                listener?.onBookmarkSelected(data)
                dismissDialog()
            }
        })
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        buildContinueReadingTypeDialog()
    }

    private fun buildContinueReadingTypeDialog() {
        binding.info.root.gone()
        binding.tvTitle.text = getText(R.string.title_continue_reading)
        binding.tvMessage.show()
        binding.tvMessage.text = getText(R.string.message_tafsir_bookmark_available)
        binding.rvDialogQuranHistory.apply {
            context.setupRecyclerViewList(this)
            adapter = bookmarkAdapter
        }
        binding.btnCancel.onClick {
            dismissDialog()
        }
        binding.btnSubmit.gone()
    }

    override fun onInitData() {
        // Whatever the view model returns for this tafsir is appended to the adapter in that
        // order.
        bookmarkAdapter.addAll(viewModel.getTafsirBookmarksByTafsir())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both the host context and the parent fragment are checked, the parent fragment
            // second, so when both implement the interface the parent fragment becomes the
            // listener; if neither does, listener stays null.
            if (context is TafsirBookmarkDialogListener) {
                listener = context
            }
            parentFragment.apply {
                if (this is TafsirBookmarkDialogListener) {
                    listener = this
                }
            }
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement TafsirBookmarkDialogListener")
        }
    }
}
