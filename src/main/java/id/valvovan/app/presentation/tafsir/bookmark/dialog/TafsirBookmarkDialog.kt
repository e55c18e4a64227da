/*
 * Shows a bottom sheet that lists the saved tafsir bookmarks from the view model and offers each
 * one for replacement. A submit button for creating a new bookmark appears only while fewer than
 * five bookmarks exist. Each choice is reported to a listener found at attach time on the host
 * context or parent fragment, and every choice closes the sheet.
 */
package id.valvovan.app.presentation.tafsir.bookmark.dialog

import android.content.Context
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogQuranHistoryBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkViewModel
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class TafsirBookmarkDialog : BaseBottomSheetDialogFragment<DialogQuranHistoryBinding, TafsirBookmarkViewModel>(
    DialogQuranHistoryBinding::inflate, TafsirBookmarkViewModel::class
) {

    /**
     * Null when neither the host context nor the parent fragment implements the interface, and the
     * safe calls then skip every callback.
     */
    private var listener: TafsirBookmarkDialogListener? = null

    companion object {
        const val TYPE_BOOKMARK = "bookmark"
    }

    /**
     * Built with false, so every row's action reads as replace. Picking a row passes the bookmark
     * and its own createdAt to onBookmarkReplaced, then closes the sheet.
     */
    private val bookmarkAdapter: TafsirBookmarkDialogAdapter =
        TafsirBookmarkDialogAdapter(false).apply {
            setupHistoryListener(object : TafsirBookmarkDialogAdapter.OnBookmarkDialogListener {
                override fun onItemSelected(data: TafsirBookmarkEntity) {
                    this@TafsirBookmarkDialog.listener?.onBookmarkReplaced(data, data.createdAt)
                    dismissDialog()
                }
            })
        }

    override fun onInitUI(savedInstanceState: Bundle?) {
        buildBookmarkTypeDialog()
    }

    private fun buildBookmarkTypeDialog() = with(binding) {
        // A new bookmark may only be created while fewer than five exist for this tafsir
        val isAllowedToCreate = viewModel.getTafsirBookmarksByTafsir().size < 5

        with(info.tvMessage) {
            textSize = 12f
            // With four bookmarks the check passes and the save hint shows. With five, the limit
            // message shows instead.
            setText(if (isAllowedToCreate) R.string.info_history_save else R.string.info_tafsir_bookmark_limit)
        }

        rvDialogQuranHistory.apply {
            context.setupRecyclerViewList(this)
            adapter = bookmarkAdapter
        }

        btnCancel.onClick { dismissDialog() }
        btnSubmit.apply {
            onClick {
                listener?.onBookmarkCreated()
                dismissDialog()
            }
            // Hiding the button at the limit is what stops onBookmarkCreated from being reached
            // once five bookmarks exist.
            showIf(isAllowedToCreate)
        }
    }

    override fun onInitData() {
        bookmarkAdapter.addAll(viewModel.getTafsirBookmarksByTafsir())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is TafsirBookmarkDialogListener) {
                listener = context
            }
            // This is checked after the context, so a parent fragment that implements the
            // interface replaces the activity as listener.
            if (parentFragment is TafsirBookmarkDialogListener) {
                listener = parentFragment as TafsirBookmarkDialogListener
            }
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement TafsirBookmarkDialogListener")
        }
    }
}
