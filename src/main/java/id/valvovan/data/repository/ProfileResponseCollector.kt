/*
 * Forwards ApiResponse results to the downstream collector without changing their type, rebuilding
 * the success and error cases.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileResponseCollector<T>(
    private val downstream: FlowCollector<ApiResponse<T>>
) : FlowCollector<ApiResponse<T>> {

    override suspend fun emit(value: ApiResponse<T>) {
        // Variants other than Success and Error emit nothing, so downstream sees only those two.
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
