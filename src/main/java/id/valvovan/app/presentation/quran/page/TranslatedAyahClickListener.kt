/*
 * Holds a click handler that ignores the ayah it receives and does nothing.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.data.local.model.TranslatedQuranAyah

internal val TranslatedAyahClickListener: (TranslatedQuranAyah) -> Unit = { _ -> }
