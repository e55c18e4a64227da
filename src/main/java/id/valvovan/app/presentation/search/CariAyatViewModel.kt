/*
 * Loads the synonym list from dataSession in viewModelScope and exposes it read-only as
 * sinonimData, which the dialog observes.
 */
package id.valvovan.app.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.SinonimEntity
import kotlinx.coroutines.launch

class CariAyatViewModel : BaseViewModel() {

    private val _sinonimData = MutableLiveData<List<SinonimEntity>>()
    val sinonimData: LiveData<List<SinonimEntity>> get() = _sinonimData

    fun getSinonimData() {
        viewModelScope.launch {
            val sinonimEntity = dataSession.getListSinonim()
            // postValue delivers the list to observers on the main thread from this coroutine.
            _sinonimData.postValue(sinonimEntity)
        }
    }


}
