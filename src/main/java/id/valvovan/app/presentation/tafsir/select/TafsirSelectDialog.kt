/*
 * Shows a bottom sheet for one tafsir paragraph that lets the reader add or remove a bookmark on
 * it. newInstance packs the entity and its marked state into arguments, which are read lazily on
 * first use. A save goes straight to the view model when none exists yet for this tafsir;
 * otherwise it opens TafsirBookmarkDialog, whose callbacks to this class through
 * TafsirBookmarkDialogListener finish the save. Each save or removal notifies the parent fragment
 * through TafsirSelectListener, shows a toast and closes the sheet.
 */
package id.valvovan.app.presentation.tafsir.select

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogSelectTafsirBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkViewModel
import id.valvovan.app.presentation.tafsir.bookmark.dialog.TafsirBookmarkDialog
import id.valvovan.app.presentation.tafsir.bookmark.dialog.TafsirBookmarkDialogListener
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast

class TafsirSelectDialog :
        BaseBottomSheetDialogFragment<DialogSelectTafsirBinding, TafsirBookmarkViewModel>(
              DialogSelectTafsirBinding::inflate, TafsirBookmarkViewModel::class
            ), TafsirBookmarkDialogListener {
    companion object {
        /**
         * isMarked defaults to false, so callers that omit it get the save action rather than the
         * remove action.
         */
        fun newInstance(bookmarkEntity: TafsirBookmarkEntity, isMarked : Boolean = false): TafsirSelectDialog {
            return TafsirSelectDialog().apply {
                arguments = bundleOf(
                    "tafsir_bookmark" to bookmarkEntity,
                    "isMarkedKey" to isMarked
                )
            }
        }
    }

    private var listener: TafsirSelectListener? = null
    private var translation: TranslatedQuranAyah? = null
    /**
     * Falls back to a default entity when the argument is missing, so the title and paragraph text
     * are built from that entity instead of from null.
     */
    private val tafsir :TafsirBookmarkEntity by lazy { dataReceived?.getParcelable<TafsirBookmarkEntity>("tafsir_bookmark") ?: TafsirBookmarkEntity() }
    private val isMarked :Boolean by lazy { dataReceived?.getBoolean("isMarkedKey") ?: false }

    private val bookmarks = arrayListOf<TafsirBookmarkEntity>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment must implement TafsirSelectListener; any other parent makes the
            // cast throw, which is rethrown as a RuntimeException.
            listener = parentFragment as TafsirSelectListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSelectAyahListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so callbacks arriving after detach are skipped by the safe calls.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.tvTitle.text = String.format("%s - Ayat %s", tafsir.surahName, tafsir.ayah)
        // One is added to paragraphIndex, so index 0 shows as "Baris 1".
        binding.tvParahraph.text = "Baris ${tafsir.paragraphIndex+1}"
        // Save and the remove action depend on opposite values of isMarked, so exactly one of them
        // is visible.
        binding.tvSave.showIf(!isMarked)
        binding.tvSave.onClick {
            showAddTafsirBookmark()
        }
        binding.tvHapusTanda.showIf(isMarked)
        binding.tvHapusTanda.onClick {
            removeTafsirBookmark()
        }
        binding.btnClose.onClick {
            dismissDialog()
        }
    }

    private fun showAddTafsirBookmark() {
        if (viewModel.getTafsirBookmarksByTafsir().isEmpty()) {
            saveTafsirBookmark()
            return
        }
        openBookmarkDialog()
    }

    private fun openBookmarkDialog() {
        showBottomSheetDialogOf(TafsirBookmarkDialog())
    }

    private fun removeTafsirBookmark() {
        viewModel.removeTafsirBookmark(tafsir)
        ayahBookmarkRemoved()
        listener?.onTafsirBookmarkChanged()
    }

    /**
     * createdAt stays 0L for a new bookmark; a replacement passes the value received in
     * onBookmarkReplaced.
     */
    private fun saveTafsirBookmark(createdAt: Long = 0L) {
        viewModel.addTafsirBookmark(tafsir, createdAt)
        listener?.onTafsirBookmarkChanged()
        ayahBookmarked()
    }

    override fun onInitData() {
        viewModel.apply {
        }
    }

    private fun onBookmarkReceived(data: List<TafsirBookmarkEntity>) {
            bookmarks.clear()
            bookmarks.addAll(data)
    }

    private fun ayahBookmarkRemoved() {
        requireContext().showToast(R.string.msg_berhasil_hapus_tanda)
        listener?.onTafsirBookmarkRemoved()
        dismissDialog()
    }

    private fun ayahBookmarked() {
        requireContext().showToast(R.string.msg_berhasil_tandai_baca)
        listener?.onTafsirBookmarked()
        dismissDialog()
    }

    override fun onBookmarkReplaced(data: TafsirBookmarkEntity, createdAt: Long) {
        saveTafsirBookmark(createdAt)
    }

    override fun onBookmarkSelected(data: TafsirBookmarkEntity) {

    }

    override fun onBookmarkCreated() {
        saveTafsirBookmark()
    }
}
