/*
 * Runs as a background worker that refreshes prayer times only when the session reports API as the
 * data source. It triggers the repository flow for the current period and for one month ahead,
 * then always returns success.
 */
package id.valvovan.data.local.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import id.valvovan.data.local.session.DataSession
import id.valvovan.data.repository.PrayTimeRepository

import kotlinx.coroutines.flow.collect

import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrayTimeWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

    private val prayTimeRepository: PrayTimeRepository by inject()
    private val dataSession: DataSession by inject()

    override suspend fun doWork(): Result {

        val dateToFetch = DateTime.now().plusMonths(1)
        if (dataSession.isFromAPI()) {
            // Collecting only drives the flows and discards their values; the second fetch starts
            // after the first flow completes.
            prayTimeRepository.getPrayTimes().collect()
            prayTimeRepository.getPrayTimes(dateToFetch).collect()
            return Result.success()
        }
        return Result.success()
    }
}
