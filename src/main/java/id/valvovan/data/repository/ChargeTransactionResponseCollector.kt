/*
 * Unwraps charge-transaction responses: each ApiResponse holding a BaseResponse envelope is
 * re-emitted to the downstream collector as an ApiResponse of the inner TransactionData, and
 * errors keep their exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.BaseResponse
import id.valvovan.data.remote.response.TransactionData
import kotlinx.coroutines.flow.FlowCollector

class ChargeTransactionResponseCollector(
    private val downstream: FlowCollector<ApiResponse<TransactionData>>
) : FlowCollector<ApiResponse<BaseResponse<TransactionData>>> {

    override suspend fun emit(value: ApiResponse<BaseResponse<TransactionData>>) {
        when (value) {
            is ApiResponse.Success -> {
                // A null payload becomes a default TransactionData, so a success sent downstream
                // never carries null.
                downstream.emit(ApiResponse.Success(value.data.data ?: TransactionData()))
            }
            is ApiResponse.Error -> {
                downstream.emit(ApiResponse.Error(value.ex))
            }
            else -> {

            }
        }
    }
}
