/*
 * Callbacks a bookmark list uses to report a chosen or deleted item.
 */
package id.valvovan.app.presentation.tafsir.bookmark

import id.valvovan.data.local.model.TafsirBookmarkEntity

interface TafsirBookmarkListener {

    fun onItemSelected(data: TafsirBookmarkEntity)
    fun onItemDeleted(data: TafsirBookmarkEntity)

}
