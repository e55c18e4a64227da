/*
 * A bottom sheet that asks the user to confirm deleting one tafsir bookmark, which arrives in the
 * fragment arguments. When confirmed, it removes the bookmark through the view model, tells the
 * host context through TafsirBookmarkDeleteListener, then dismisses. The host must implement that
 * listener, and this is checked once the dialog is attached.
 */
package id.valvovan.app.presentation.tafsir.bookmark

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.databinding.DialogQuranHistoryDeleteBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.external.extensions.onClick

class TafsirBookmarkDeleteDialog :
    BaseBottomSheetDialogFragment<DialogQuranHistoryDeleteBinding, TafsirBookmarkViewModel>(
        DialogQuranHistoryDeleteBinding::inflate, TafsirBookmarkViewModel::class
    ) {

    private var listener: TafsirBookmarkDeleteListener? = null

    private val tafsirBookmark: TafsirBookmarkEntity by lazy {
        // If the argument is missing, this falls back to an entity built with default values
        // instead of failing.
        dataReceived?.getParcelable("tafsir_bookmark") ?: TafsirBookmarkEntity()
    }

    interface TafsirBookmarkDeleteListener {
        fun onTafsirBookmarkDeleted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here at attach time, not later when
        // Hapus is pressed.
        listener = try {
            context as TafsirBookmarkDeleteListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement QuranHistoryDeleteListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the dialog from holding the host after it is detached.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) = with(binding) {
        btnHapus.onClick {
            viewModel.removeTafsirBookmark(tafsirBookmark)
            // The host is notified only after storage has been rewritten, so a host that reloads
            // on this callback already sees the list without the bookmark.
            listener?.onTafsirBookmarkDeleted()
            dismissDialog()
        }
        btnBatal.onClick { dismissDialog() }
        // The stored paragraphIndex counts from zero, so index 0 is shown as "Baris 1".
        tvDetail.text = String.format("%s - Ayat %s ( Baris %s )",
            tafsirBookmark.surahName,
            tafsirBookmark.ayah,
            tafsirBookmark.paragraphIndex.plus(1))
    }

    override fun onInitData() {}

    companion object {
        fun newInstance(tafsirHistoryEntity: TafsirBookmarkEntity): TafsirBookmarkDeleteDialog =
            TafsirBookmarkDeleteDialog().also {
                // This key must match the one read in tafsirBookmark.
                it.arguments = bundleOf("tafsir_bookmark" to tafsirHistoryEntity)
            }
    }

}
