/*
 * Turns a download response into callback calls. The data callback receives the raw response body
 * on success. It receives a message on onError either when the body is missing or when the request
 * itself failed.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadMurrotalCollector(private val dataCallback: DataCallback<ResponseBody>) :
    FlowCollector<ApiResponse<Response<ResponseBody>>> {
    override suspend fun emit(value: ApiResponse<Response<ResponseBody>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A response without a body, such as a server error, reaches onError.
                val body = value.data.body()
                // message() is the HTTP status message that Retrofit holds for this response.
                if (body != null) dataCallback.onSuccess(body) else dataCallback.onError(value.data.message())
            }
            is ApiResponse.Error -> dataCallback.onError(value.ex.message.toString())
        }
    }

}
