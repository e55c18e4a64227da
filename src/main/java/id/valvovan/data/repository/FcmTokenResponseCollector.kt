/*
 * Passes ApiResponse values through to the downstream collector: success and error are rebuilt as
 * new instances of the same type, and any other ApiResponse variant is swallowed without emitting.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenResponseCollector<T>(
    private val downstream: FlowCollector<ApiResponse<T>>
) : FlowCollector<ApiResponse<T>> {

    override suspend fun emit(value: ApiResponse<T>) {
        when (value) {
            is ApiResponse.Success -> {
                downstream.emit(ApiResponse.Success(value.data))
            }
            is ApiResponse.Error -> {
                downstream.emit(ApiResponse.Error(value.ex))
            }
            else -> {}
        }
    }

}
