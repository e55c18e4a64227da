package id.valvovan.app.services

import android.os.Build
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.request.TokenRequest
import id.valvovan.external.extensions.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers this device's messaging token with the backend. The token is stored only once the
 * server has taken it, so a failed send is tried again on the next start.
 */
class ServicesViewModel : BaseViewModel() {

    fun sendNewToken(token: String, deviceId: String) {
        val request = TokenRequest(
            device_id = deviceId,
            platform = "android",
            brand = Build.BRAND,
            type = Build.MODEL,
            os = Build.VERSION.RELEASE,
            fcm_token = token
        )
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendFCMToken(request).collect { response ->
                when (response) {
                    is ApiResponse.Success -> setFcmToken(response.data.fcmToken)
                    is ApiResponse.Error -> logError(response.ex.message.toString())
                    else -> {}
                }
            }
        }
    }
}
