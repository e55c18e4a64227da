/*
 * Callbacks a bookmark dialog's host implements to hear which bookmark action the user picked.
 */
package id.valvovan.app.presentation.tafsir.bookmark.dialog

import id.valvovan.data.local.model.TafsirBookmarkEntity

interface TafsirBookmarkDialogListener {

    fun onBookmarkSelected(data: TafsirBookmarkEntity)

    fun onBookmarkCreated()

    fun onBookmarkReplaced(data: TafsirBookmarkEntity, createdAt: Long)
}
