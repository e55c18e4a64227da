/*
 * Loads payment method groups from the repository on the IO dispatcher and publishes them as
 * LiveData. Loading state and error text go through fields inherited from the base view model. A
 * caller runs getPaymentMethod and then observes paymentTypeLiveData.
 */
package id.valvovan.app.presentation.payment.method

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.data.remote.response.PaymentMethodGroup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentMethodViewModel : BaseViewModel() {

    private val _paymentTypeLiveData = MutableLiveData<List<PaymentMethodGroup>>()
    val paymentTypeLiveData: LiveData<List<PaymentMethodGroup>> get() = _paymentTypeLiveData

    private val _eWalletLiveData = MutableLiveData<List<PaymentMethod>>()
    val eWalletLiveData: LiveData<List<PaymentMethod>> get() = _eWalletLiveData

    private val _vaLiveData = MutableLiveData<List<PaymentMethod>>()
    val vaLiveData: LiveData<List<PaymentMethod>> get() = _vaLiveData

    fun getPaymentMethod() {
        _isLoading.postValue(true)
        // The work runs off the main thread, so every update uses postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Each result the flow emits is handled in turn, and both branches clear the loading
            // flag.
            repository.getPaymentMethod().collect { result ->
                when (result) {
                    is ApiResponse.Success -> {
                        // A null payload is posted as an empty list, so a success never gives
                        // observers null.
                        _paymentTypeLiveData.postValue(result.data ?: listOf())
                        _isLoading.postValue(false)
                    }
                    is ApiResponse.Error -> {
                        _errorMessage.postValue(result.ex.message)
                        _isLoading.postValue(false)
                    }
                }
            }
        }
    }
}
