/*
 * Loads one page of donation transactions from the repository and exposes it through LiveData for
 * the history screen. getHistory marks loading, collects the repository flow on the IO dispatcher,
 * and posts either the page's list or the error message. The loading flag and error message come
 * from BaseViewModel.
 */
package id.valvovan.app.presentation.donation.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.TransactionDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DonationHistoryViewModel : BaseViewModel() {

    private val _donationHistoryLiveData = MutableLiveData<List<TransactionDetail>>()
    val donationHistoryLiveData: LiveData<List<TransactionDetail>> get() = _donationHistoryLiveData

    fun getHistory(start: Int = 0, limit: Int = 20) {

        // postValue is used here and inside the coroutine because collection runs off the main
        // thread.
        _isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            repository.getTransactions(start, limit).collect {
                when (it) {
                    is ApiResponse.Success -> {
                        val data = it.data
                        // Each success replaces the observed value with only this page, so the
                        // observer must append it.
                        _donationHistoryLiveData.postValue(data)
                    }
                    is ApiResponse.Error -> {
                        _errorMessage.postValue(it.ex.message)
                    }
                }
                // This runs after every emission, success or error, so the spinner clears once the
                // first result arrives.
                _isLoading.postValue(false)
            }
        }

    }

}
