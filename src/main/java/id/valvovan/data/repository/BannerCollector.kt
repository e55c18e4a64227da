/*
 * Turns each wrapped API response into a callback. A success takes the list inside the response
 * body and passes it to onSuccess. An error passes the exception message to onError, where a null
 * message arrives as the text "null".
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.emptyList

class BannerCollector<T>(private val dataCallback: DataCallback<List<T>>) : FlowCollector<ApiResponse<BaseResponse<List<T>>>> {
    override suspend fun emit(value: ApiResponse<BaseResponse<List<T>>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A missing inner list becomes an empty list, so onSuccess never receives null.
                val data = value.data.data ?: emptyList()
                dataCallback.onSuccess(data)
            }
            is ApiResponse.Error -> dataCallback.onError(value.ex.message.toString())
        }
    }
}
