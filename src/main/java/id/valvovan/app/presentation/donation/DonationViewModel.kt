/*
 * Holds the donation screen's state: the preset amount choices, the donation being filled in and
 * the order id returned after the charge. setDonationData merges fields into one DonationData kept
 * for the ViewModel's lifetime and republishes it. createDonation sends whichever DonationData it
 * is given to the repository. It reports loading, the error message or the order id through
 * LiveData.
 */
package id.valvovan.app.presentation.donation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.model.DonationData
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DonationViewModel : BaseViewModel() {

    private val _donationAmountLiveData = MutableLiveData<List<Int>>()
    val donationAmountLiveData : LiveData<List<Int>> get() = _donationAmountLiveData

    /**
     * Changed in place and posted as the same instance each time, so an observer that keeps the
     * object sees every later change.
     */
    private var infaqData: DonationData = DonationData()

    private val _donationDataLiveData = MutableLiveData<DonationData>()
    val donationDataLiveData : LiveData<DonationData> get() = _donationDataLiveData

    private val _transactionIdLiveData = MutableLiveData<String>()
    val transactionIdLiveData: LiveData<String> get() = _transactionIdLiveData

    fun getDonationAmount(){
        // These presets are fixed, and observers get nothing until getDonationAmount is called.
        val donations = listOf<Int>(10_000,25_000, 50_000, 100_000)
        _donationAmountLiveData.postValue(donations)
    }

    /**
     * Merges into the one stored DonationData: a field left null keeps its value, so a call passing
     * only name keeps the amount set earlier. An empty text or a zero amount is stored, so clearing
     * a field makes the data invalid again.
     */
    fun setDonationData(
        donationAmount: Long? = null,
        method: PaymentMethod? = null,
        name : String? = null,
        phone : String? = null,
        pray : String? = null,
        email : String? = null,
        anonymous : Boolean? = null,
        idProgram : String? = null,
    ){
        infaqData.run {
            if (donationAmount != null) this.amount = donationAmount
            if (method != null) this.paymentMethod = method
            if(name != null) this.donorName = name
            if(phone != null) this.donorPhone = phone
            if(email != null) this.donorEmail = email
            if(pray != null) this.donorPray = pray
            if(anonymous != null) this.isAnonymous = anonymous
            if(idProgram != null) this.programId = idProgram
        }
        _donationDataLiveData.postValue(infaqData)
    }

    fun createDonation(donation: DonationData){
        _isLoading.postValue(true)
        // postValue is used throughout because collection runs on the IO dispatcher, off the main
        // thread. The job belongs to viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.postChargeTransaction(donation).collect {
                // A success posts only the order id. The rest of the transaction is dropped here.
                when(it){
                    is ApiResponse.Success -> {
                        val transaction = it.data
                        _transactionIdLiveData.postValue(transaction.orderId)
                    }
                    is ApiResponse.Error -> {
                        _errorMessage.postValue(it.ex.message)
                    }
                }
                // Loading is cleared after every emission, success or error, so a flow that emits
                // several items turns it off at the first one.
                _isLoading.postValue(false)
            }
        }
    }
}
