/*
 * Unwraps transaction list responses: a success holding a BaseResponse list is re-emitted
 * downstream as the plain list, and an error is re-emitted with the same exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class TransactionsResponseCollector<T>(
    private val downstream: FlowCollector<ApiResponse<List<T>>>
) : FlowCollector<ApiResponse<BaseResponse<List<T>>>> {

    override suspend fun emit(value: ApiResponse<BaseResponse<List<T>>>) {
        when (value) {
            is ApiResponse.Success -> {
                // Null data yields an empty list rather than an error.
                downstream.emit(ApiResponse.Success(value.data.data ?: emptyList()))
            }
            is ApiResponse.Error -> {
                downstream.emit(ApiResponse.Error(value.ex))
            }
            else -> {}
        }
    }

}
