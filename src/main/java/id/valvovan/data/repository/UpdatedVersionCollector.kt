/*
 * Turns an update-check response into DataCallback calls: a success delivers the unwrapped
 * AppUpdateEntity through onSuccess, and an error delivers its message through onError.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdatedVersionCollector(
    private val dataCallback: DataCallback<AppUpdateEntity>
) : FlowCollector<ApiResponse<BaseResponse<AppUpdateEntity>>> {

    override suspend fun emit(value: ApiResponse<BaseResponse<AppUpdateEntity>>) {
        when(value) {
            is ApiResponse.Success -> {
                // When the envelope has no data, neither callback fires.
                value.data.data?.let {
                    dataCallback.onSuccess(it)
                }
            }
            is ApiResponse.Error -> {
                // A null exception message is passed on as the string "null".
                dataCallback.onError(value.ex.message.toString())
            }
            else -> {}
        }
    }

}
