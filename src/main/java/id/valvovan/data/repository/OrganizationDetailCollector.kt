/*
 * Unwraps a single Organization from its BaseResponse envelope and emits it to the wrapped
 * collector. Errors are forwarded with the same exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.model.Organization
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class OrganizationDetailCollector(private val collector: FlowCollector<ApiResponse<Organization>>) : FlowCollector<ApiResponse<BaseResponse<Organization>>> {
    override suspend fun emit(value: ApiResponse<BaseResponse<Organization>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A null payload becomes a default Organization(), so a success always carries an
                // object and never null.
                val data = value.data.data ?: Organization()
                collector.emit(ApiResponse.Success(data))
            }
            is ApiResponse.Error -> collector.emit(ApiResponse.Error(value.ex))
        }
    }
}
