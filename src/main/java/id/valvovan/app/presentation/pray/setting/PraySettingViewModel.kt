/*
 * Stores and reads the Hijr date adjustment, the Hijr date calculation, the prayer time
 * calculation and the forced-notification setting through the session held by the
 * PrayScheduleViewModel base class, which also supplies adjustManualMethod.
 */
package id.valvovan.app.presentation.pray.setting

import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.utilities.LocationHelper

class PraySettingViewModel(locationHelper: LocationHelper) :
    PrayScheduleViewModel(locationHelper) {
    fun setHijrDateAdj(data: AdjustmentData) {
        dataSession.setHijrDateAdj(data)
    }

    fun getHijrDateAdj(): AdjustmentData {
        return dataSession.getHijrDateAdj()
    }

    fun setHijrDateCalc(data: HijrDateCalculationEntity) {
        dataSession.setHijrDateCalc(data)
    }

    fun getHijrDateCalc(): HijrDateCalculationEntity {
        return dataSession.getHijrDateCalc()
    }

    fun setPrayTimeCalc(data: PrayTimeCalculationEntity) {
        // The calculation is saved and its isDownloadable flag is stored as the from-API setting
        // before adjustManualMethod receives the same data.
        dataSession.setPrayTimeCalc(data)
        dataSession.setIsFromAPI(data.isDownloadable)
        adjustManualMethod(data)
    }

    fun getPrayTimeCalc(): PrayTimeCalculationEntity {
        return dataSession.getPrayTimeCalc()
    }

    /**
     * Only writes the flag to the session; isNotificationForced reads the session's value back.
     */
    fun setForceNotification(isForce: Boolean) {
        dataSession.setIsForceNotification(isForce)
    }

    fun isNotificationForced() = dataSession.isForceNotification()
}
