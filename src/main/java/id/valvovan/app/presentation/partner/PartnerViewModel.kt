/*
 * Loads the partner list from the repository inside viewModelScope and exposes it only as
 * read-only LiveData. The repository replies through a callback, and each result is posted with
 * postValue, so it can arrive from any thread. Both onError and onFailure post an empty list, so
 * observers get no separate error state.
 */
package id.valvovan.app.presentation.partner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.DataCallback
import id.valvovan.data.remote.response.PartnerEntity
import kotlinx.coroutines.launch

class PartnerViewModel : BaseViewModel() {

    private val _partners = MutableLiveData<List<PartnerEntity>>()
    val partnerList: LiveData<List<PartnerEntity>> = _partners

    fun getPartners() {
        viewModelScope.launch {
            repository.getPartners(object : DataCallback<List<PartnerEntity>> {
                override fun onSuccess(data: List<PartnerEntity>) {
                    _partners.postValue(data)
                }

                override fun onError(message: String) {
                    _partners.postValue(emptyList())
                }

                override fun onFailure(t: Throwable) {
                    _partners.postValue(emptyList())
                }
            })
        }
    }
}
