/*
 * Loads one organization and a page of its programs from the inherited repository, and exposes
 * both as read-only LiveData. Each method launches a coroutine on Dispatchers.IO in viewModelScope
 * and collects the repository's flow of ApiResponse values. It posts results with postValue
 * because it runs off the main thread. The two loads do not depend on each other, so they can be
 * called in either order.
 */
package id.valvovan.app.presentation.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.model.Organization
import id.valvovan.data.model.Program
import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DetailOrganizationViewModel: BaseViewModel() {

    private val _programListLiveData = MutableLiveData<List<Program>>()
    private val _organizationData = MutableLiveData<Organization>()

    val programListLiveData: LiveData<List<Program>>
        get() = _programListLiveData

    val organizationLiveData: LiveData<Organization>
        get() = _organizationData

    fun getOrganization(id: String){
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is posted from inside the IO coroutine, so it is set only once the
            // coroutine starts; an Error clears it without posting any message.
            _isLoading.postValue(true)

            repository.getOrganization(id).collect { response ->
                if(response is ApiResponse.Success){
                    val data = response.data

                    _organizationData.postValue(data)
                    _isLoading.postValue(false)
                }
                else if(response is ApiResponse.Error){
                    _isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * The defaults fetch just the first program (start 0, limit 1), and this method never touches
     * the loading flag.
     */
    fun getPrograms(organizationId: String, start: Int = 0, limit: Int = 1){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPrograms(organizationId, start, limit).collect { response ->
                if(response is ApiResponse.Success){
                    val data = response.data

                    _programListLiveData.postValue(data)
                }
                else if(response is ApiResponse.Error){
                    // errors leave the current program list unchanged; the screen asks again
                    _errorMessage.postValue(response.ex.message)
                }
            }
        }
    }

}
