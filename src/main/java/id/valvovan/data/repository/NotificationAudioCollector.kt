/*
 * Sets a usage label on every audio item in each of the three lists of a notification audio
 * response. It then forwards the changed data to the wrapped collector, and errors pass through
 * with the same exception.
 */
package id.valvovan.data.repository

import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.NotificationAudioData
import kotlinx.coroutines.flow.FlowCollector

class NotificationAudioCollector(
    private val collector: FlowCollector<ApiResponse<NotificationAudioData>>
) : FlowCollector<ApiResponse<NotificationAudioData>> {

    override suspend fun emit(value: ApiResponse<NotificationAudioData>) {
        when (value) {
            is ApiResponse.Success -> {
                val data = value.data
                // Tag each audio with the notification slot it belongs to
                data.adzan.forEach { it.usage = "adzan" }
                data.pre.forEach { it.usage = "pre" }
                data.reminder.forEach { it.usage = "reminder" }
                // The same data object, with its items now labelled, is wrapped in a new Success
                // and emitted downstream.
                collector.emit(ApiResponse.Success(data))
            }
            is ApiResponse.Error -> collector.emit(ApiResponse.Error(value.ex))
        }
    }

}
