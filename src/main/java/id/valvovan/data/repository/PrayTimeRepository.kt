/*
 * Exposes prayer times as Flows for a given date, the next upcoming times, and the calculation
 * methods wrapped in ApiResponse.
 */
package id.valvovan.data.repository

import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.remote.network.ApiResponse

import kotlinx.coroutines.flow.Flow

import org.joda.time.DateTime

interface PrayTimeRepository {
    /**
     * The default DateTime.now() is evaluated at each call, so leaving out the date targets the
     * moment of that call.
     */
    fun getPrayTimesByCalculation(dateTime: DateTime = DateTime.now()): Flow<List<PrayTimeEntity>>
    fun getPrayTimes(dateTime: DateTime = DateTime.now()): Flow<List<PrayTimeEntity>?>
    fun getNextPrayTimes(): Flow<List<PrayTimeEntity>?>
    fun getNextPrayTime(isSalahOnly: Boolean = true): Flow<PrayTimeEntity?>
    fun getPrayTimeMethods(): Flow<ApiResponse<List<PrayTimeCalculationEntity>>>
}
