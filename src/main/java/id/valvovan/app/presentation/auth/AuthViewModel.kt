/*
 * Signs a user in with a Google token in two stages: the backend login through the repository,
 * then Firebase sign-in with the same token used as an ID credential. Only when both stages
 * succeed is the backend token stored in the session as a Bearer value and authStatus set to true.
 * A failure in either stage posts false. Results are posted from a background coroutine, so
 * observers receive them on the main thread.
 */
package id.valvovan.app.presentation.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.external.extensions.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel: BaseViewModel() {

    private val _authStatus = MutableLiveData<Boolean>()
    val authStatus: LiveData<Boolean>
        get() = _authStatus

    fun doLogin(
        token: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted response is handled, and any state other than Success or Error falls to
            // the empty branch.
            repository.doLogin(token).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // The token serves as the Google ID token, and no access token is passed.
                        val firebaseCredential = GoogleAuthProvider.getCredential(token, null)
                        // This listener runs later and separately from the collector, by default
                        // on the main thread.
                        Firebase.auth.signInWithCredential(firebaseCredential).addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                dataSession.setToken("Bearer ${response.data.token}")
                                // Drop the current messaging token, then request a new one
                                Firebase.messaging.deleteToken().addOnCompleteListener {
                                    Firebase.messaging.token
                                }
                                // Posted without waiting for the token deletion to finish.
                                _authStatus.postValue(true)
                            } else {
                                // A false status closes the dialog and its progress dialog.
                                logDebug("signInWithCredential:failure ${task.exception}")
                                _authStatus.postValue(false)
                            }
                        }
                    }

                    is ApiResponse.Error -> {
                        // Backend errors surface through the shared error message; the false
                        // status closes the dialog and its progress dialog.
                        _errorMessage.postValue(response.ex.message)
                        _authStatus.postValue(false)
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
