/*
 * Declares one callback for reporting which translation edition was selected.
 */
package id.valvovan.app.presentation.quran.page.dialog.translation

import id.valvovan.data.local.model.TranslationEditionEntity

interface TranslationListener {
    fun onTranslationSelected(data: TranslationEditionEntity)
}
