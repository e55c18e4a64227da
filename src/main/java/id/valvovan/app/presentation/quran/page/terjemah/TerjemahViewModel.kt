/*
 * Saves and reads the translation text size under one session key, and passes through the
 * translation list from the repository.
 */
package id.valvovan.app.presentation.quran.page.terjemah

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.TranslationEntity
import kotlinx.coroutines.launch

class TerjemahViewModel : BaseViewModel() {

    fun saveTextSize(size: Float) {
        viewModelScope.launch {
            sessionHelper.addSession("terjemahTextSizeKey", size)
        }
    }

    fun getTextSize(): Float {
        // Returns 0 when no size is stored or the lookup yields null. The settings dialog ignores
        // that value.
        return sessionHelper.getSession("terjemahTextSizeKey", 0F) ?: 0F
    }

    fun getTranslations(): LiveData<List<TranslationEntity>> = translationRepository.getTranslations()
}
