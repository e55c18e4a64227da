/*
 * Unwraps a Program from its BaseResponse envelope and emits it to the wrapped collector. Errors
 * pass through with the same exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.model.Program
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class ProgramCollector(private val collector: FlowCollector<ApiResponse<Program>>) : FlowCollector<ApiResponse<BaseResponse<Program>>> {
    override suspend fun emit(value: ApiResponse<BaseResponse<Program>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A null payload becomes a default Program(), so downstream code always gets an
                // object on success.
                val data = value.data.data ?: Program()
                collector.emit(ApiResponse.Success(data))
            }
            is ApiResponse.Error -> collector.emit(ApiResponse.Error(value.ex))
        }
    }
}
