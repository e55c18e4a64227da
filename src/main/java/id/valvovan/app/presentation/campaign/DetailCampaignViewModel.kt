/*
 * Loads one campaign's details, its donors and its update feed from the inherited repository, and
 * exposes each result as read-only LiveData for a screen to observe. Each public method launches a
 * coroutine on Dispatchers.IO in viewModelScope and collects the repository's flow of ApiResponse
 * values. It uses postValue because that code runs off the main thread. Donor and feed loading
 * share the inherited _isLoading flag, while the program itself uses its own _isLoadingDetail
 * flag, so the two kinds of loading can be shown separately.
 */
package id.valvovan.app.presentation.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.model.Donor
import id.valvovan.data.model.Feed
import id.valvovan.data.model.Program
import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DetailCampaignViewModel: BaseViewModel() {

    private val _feedLiveData = MutableLiveData<List<Feed>>()
    private val _donorLiveData = MutableLiveData<List<Donor>>()
    private val _programLiveData = MutableLiveData<Program>()

    /**
     * Only getProgram sets or clears this flag, so donor and feed responses never change it.
     */
    private val _isLoadingDetail = MutableLiveData<Boolean>()
    val isLoadingDetail: LiveData<Boolean> = _isLoadingDetail

    val feedLiveData: LiveData<List<Feed>>
        get() = _feedLiveData

    val donorLiveData: LiveData<List<Donor>>
        get() = _donorLiveData

    val programLiveData: LiveData<Program>
        get() = _programLiveData

    /**
     * Default paging asks for the first three donors (start 0, limit 3), and each Success replaces
     * the whole list instead of appending to it.
     */
    fun getDonorData(id: String, start:Int = 0, limit: Int = 3){
        _isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            repository.getProgramUsers(id, start, limit).collect { response ->
                if(response is ApiResponse.Success){
                    val data = response.data

                    _donorLiveData.postValue(data)
                    // getProgramUpdates clears this same flag, so when both requests run together
                    // it reads false as soon as either one answers.
                    _isLoading.postValue(false)
                }
                else if(response is ApiResponse.Error){
                    _errorMessage.postValue(response.ex.message)
                    _isLoading.postValue(false)
                }
            }
        }
    }

    fun getProgramUpdates(id: String, start:Int = 0, limit: Int = 3){
        _isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            repository.getProgramUpdates(id, start, limit).collect { response ->
                if(response is ApiResponse.Success){
                    val data = response.data

                    _feedLiveData.postValue(data)
                    _isLoading.postValue(false)
                }
                else if(response is ApiResponse.Error){
                    _errorMessage.postValue(response.ex.message)
                    _isLoading.postValue(false)
                }
            }
        }
    }

    fun getProgram(id: String){
        _isLoadingDetail.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getProgram(id).collect { response ->
                if(response is ApiResponse.Success){
                    val data = response.data

                    _programLiveData.postValue(data)

                }else if(response is ApiResponse.Error){
                    // errors leave the current program data unchanged
                }
                // This runs after every emission, whatever its type, so the detail loading state
                // ends even when an error leaves the program unchanged.
                _isLoadingDetail.postValue(false)
            }
        }
    }

}
