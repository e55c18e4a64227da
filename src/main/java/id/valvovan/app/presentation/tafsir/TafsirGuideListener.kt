/*
 * Host callback that the fragment calls after it shows the tafsir bookmark guide.
 */
package id.valvovan.app.presentation.tafsir

interface TafsirGuideListener {
    fun onShowGuide()
}
