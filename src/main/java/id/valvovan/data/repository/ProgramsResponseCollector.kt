/*
 * Strips the BaseResponse envelope from list responses, so the downstream collector receives an
 * ApiResponse of the bare list.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class ProgramsResponseCollector<T>(
    private val downstream: FlowCollector<ApiResponse<List<T>>>
) : FlowCollector<ApiResponse<BaseResponse<List<T>>>> {

    override suspend fun emit(value: ApiResponse<BaseResponse<List<T>>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A missing list becomes emptyList(), so downstream cannot tell an absent body
                // from an empty one; variants other than Success and Error are dropped.
                downstream.emit(ApiResponse.Success(value.data.data ?: emptyList()))
            }
            is ApiResponse.Error -> {
                downstream.emit(ApiResponse.Error(value.ex))
            }
            else -> {}
        }
    }

}
