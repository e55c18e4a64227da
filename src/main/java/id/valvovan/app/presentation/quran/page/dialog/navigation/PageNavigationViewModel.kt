/*
 * Exposes a save message and a saved flag as read-only LiveData. Each is backed by a private
 * MutableLiveData that only this class can set.
 */
package id.valvovan.app.presentation.quran.page.dialog.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import id.valvovan.app.domain.base.BaseViewModel

class PageNavigationViewModel :
    BaseViewModel() {
    private val _saveMessage = MutableLiveData<String>()
    val saveMessage: LiveData<String> = _saveMessage

    private val _isSaved = MutableLiveData<Boolean>()
    val isSaved: LiveData<Boolean> = _isSaved
}
