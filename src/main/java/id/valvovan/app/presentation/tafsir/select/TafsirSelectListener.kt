/*
 * Callbacks a host implements to learn of tafsir bookmark saves, changes and removals.
 */
package id.valvovan.app.presentation.tafsir.select

interface TafsirSelectListener {
    fun onTafsirBookmarked()
    fun onTafsirBookmarkChanged()
    fun onTafsirBookmarkRemoved()
}
