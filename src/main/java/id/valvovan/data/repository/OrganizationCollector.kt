/*
 * Unwraps a list response of Organization and emits only the inner list to the wrapped collector.
 * The collector receives a plain list instead of the BaseResponse envelope, and errors pass
 * through with the same exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.model.Organization
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.emptyList

class OrganizationCollector(private val collector: FlowCollector<ApiResponse<List<Organization>>>) : FlowCollector<ApiResponse<BaseResponse<List<Organization>>>> {
    override suspend fun emit(value: ApiResponse<BaseResponse<List<Organization>>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A null inner list becomes an empty list, so downstream code never handles null
                // on success.
                val data = value.data.data ?: emptyList()
                collector.emit(ApiResponse.Success(data))
            }
            is ApiResponse.Error -> collector.emit(ApiResponse.Error(value.ex))
        }
    }
}
