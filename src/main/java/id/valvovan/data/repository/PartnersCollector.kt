/*
 * Passes the whole BaseResponse holding a list of Organization to onSuccess without unwrapping it,
 * so the callback sees both the envelope and the list. An error reaches onError as the exception
 * message.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.model.Organization
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class PartnersCollector(private val dataCallback: DataCallback<BaseResponse<List<Organization>>>) : FlowCollector<ApiResponse<BaseResponse<List<Organization>>>> {
    override suspend fun emit(value: ApiResponse<BaseResponse<List<Organization>>>) {
        when (value) {
            is ApiResponse.Success -> dataCallback.onSuccess(value.data)
            is ApiResponse.Error -> dataCallback.onError(value.ex.message.toString())
        }
    }
}
