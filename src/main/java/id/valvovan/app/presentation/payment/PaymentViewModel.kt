/*
 * Fetches one transaction's detail by id on the IO dispatcher and exposes the result through
 * LiveData. It also reports loading and error state through LiveData inherited from the base view
 * model. Each call starts a new coroutine in viewModelScope, so collection stops when the view
 * model is cleared.
 */
package id.valvovan.app.presentation.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.TransactionDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentViewModel : BaseViewModel() {

    private val _transactionDetailLiveData = MutableLiveData<TransactionDetailResponse>()
    val transactionDetailLiveData: LiveData<TransactionDetailResponse> = _transactionDetailLiveData

    fun getDetailTransaction(id: String) {
        // Loading is raised before the coroutine starts, and only a Success or Error emission
        // lowers it; any other response kind falls to the empty else branch and leaves it on.
        _isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getDetailTransaction(id).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // postValue is required here because collection runs on an IO thread,
                        // where setValue would throw.
                        _transactionDetailLiveData.postValue(response.data)
                        _isLoading.postValue(false)
                    }
                    is ApiResponse.Error -> {
                        _errorMessage.postValue(response.ex.message)
                        _isLoading.postValue(false)
                    }
                    else -> {}
                }
            }
        }
    }

}
