/*
 * Unwraps the inner list of a list response and emits it to the wrapped collector, which receives
 * a plain list instead of the envelope. Errors are forwarded with the same exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.emptyList

class ProgramUpdatesCollector<T>(private val collector: FlowCollector<ApiResponse<List<T>>>) :
    FlowCollector<ApiResponse<BaseResponse<List<T>>>> {
    override suspend fun emit(value: ApiResponse<BaseResponse<List<T>>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A null list becomes an empty list, so success never carries null.
                val data = value.data.data ?: emptyList()
                collector.emit(ApiResponse.Success(data))
            }
            is ApiResponse.Error -> collector.emit(ApiResponse.Error(value.ex))
        }
    }
}
