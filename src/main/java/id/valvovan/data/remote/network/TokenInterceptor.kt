package id.valvovan.data.remote.network

import android.content.Context
import id.valvovan.data.local.session.DataSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored login token to every request. AuthViewModel stores it already prefixed with
 * "Bearer ", so it is sent as it is. Signed out, requests go without an Authorization header.
 */
class TokenInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        DataSession().getToken()?.let { request.header("Authorization", it) }
        return chain.proceed(request.build())
    }
}
