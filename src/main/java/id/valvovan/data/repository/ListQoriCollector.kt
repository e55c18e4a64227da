/*
 * Stores a fetched list of QoriEntity through the repository's data session, then hands the same
 * list to the callback. A failure reaches onFailure with the exception itself rather than a
 * message string.
 */
package id.valvovan.data.repository

import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.remote.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class ListQoriCollector(private val repository: Repository, private val dataCallback: DataCallback<List<QoriEntity>>) :
    FlowCollector<ApiResponse<List<QoriEntity>>> {
    override suspend fun emit(value: ApiResponse<List<QoriEntity>>) {
        when (value) {
            is ApiResponse.Success -> {
                // The save finishes before onSuccess runs, so the stored list is already updated
                // when the callback reads it.
                repository.dataSession.saveAllQori(value.data)
                dataCallback.onSuccess(value.data)
            }
            is ApiResponse.Error -> dataCallback.onFailure(value.ex)
        }
    }

}
