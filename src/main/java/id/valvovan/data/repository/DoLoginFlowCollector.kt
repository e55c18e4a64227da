/*
 * Forwards each API response to the wrapped collector. Success and Error are rebuilt around the
 * same data or exception, so the downstream collector receives the result unchanged in content.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class DoLoginFlowCollector<T>(private val collector: FlowCollector<ApiResponse<T>>) : FlowCollector<ApiResponse<T>> {
    override suspend fun emit(value: ApiResponse<T>) {
        when (value) {
            is ApiResponse.Success -> {
                collector.emit(ApiResponse.Success(value.data))
            }
            is ApiResponse.Error -> {
                collector.emit(ApiResponse.Error(value.ex))
            }
        }
    }
}
