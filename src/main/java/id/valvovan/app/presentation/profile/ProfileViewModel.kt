/*
 * Holds the profile screen's state as LiveData. getProfile and updateProfile collect repository
 * flows on the IO dispatcher and post the results, error messages into the base class's error
 * stream, and busy flags. A successful update calls getProfile again, so the profile stream is
 * refetched after each change. doLogout signs out of Firebase, clears the stored session token,
 * deletes the messaging token, then posts isLoggedOut for the screen to react to. postValue is
 * used because collection runs off the main thread.
 */
package id.valvovan.app.presentation.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.ProfileData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {
    /**
     * These private mutable holders are exposed only as the read-only LiveData getters below.
     */
    private val _isLoggedOut = MutableLiveData<Boolean>()
    private val _isUploading = MutableLiveData<Boolean>()
    private val _profileLiveData = MutableLiveData<ProfileData>()

    val isLoggedOut: LiveData<Boolean> get() = _isLoggedOut
    val isUploading: LiveData<Boolean> get() = _isUploading
    val profileLiveData: LiveData<ProfileData> get() = _profileLiveData

    fun doLogout() {
        val auth = Firebase.auth
        auth.signOut()
        dataSession.clearToken()
        Firebase.messaging.apply {
            // Drop the current push token, then request a fresh one
            deleteToken().addOnCompleteListener {
                token
            }
        }
        // This is posted right away, not inside the completion listener, so navigation does not
        // wait for the messaging token deletion to finish.
        _isLoggedOut.postValue(true)
    }

    fun getProfile() {
        // This is set before launching so the shimmer shows at once. Each emission from the flow,
        // success or error, clears it again.
        _isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getProfile().collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // A copy of the response data is posted rather than the object itself.
                        val data = response.data.copy()
                        _profileLiveData.postValue(data)
                    }

                    is ApiResponse.Error -> {
                        _errorMessage.postValue(response.ex.message)
                    }
                }
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * A successful upload does not post profile data itself. It reruns getProfile, which also
     * toggles isLoading. isUploading is cleared after every emission, whatever its result.
     */
    fun updateProfile(
        photo: File?,
        full_name: String,
        phone_no: String
    ) {
        _isUploading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateProfile(
                photo,
                full_name,
                phone_no
            ).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        getProfile()
                    }

                    is ApiResponse.Error -> {
                        _errorMessage.postValue(response.ex.message)
                    }
                }
                _isUploading.postValue(false)
            }
        }
    }
}
