package id.valvovan.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a Google sign-in: its own session token, which AuthViewModel stores for
 * TokenInterceptor. message explains a refusal.
 */
data class LoginResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("token")
    val token: String = ""
)
