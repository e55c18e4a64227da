package id.valvovan.app.presentation.pray.setting

import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.utilities.LocationHelper

class PraySettingViewModel(locationHelper: LocationHelper) :
    PrayScheduleViewModel(locationHelper) {
    fun setHijrDateAdj(data: AdjustmentData) {
        dataSession.hijrDateAdj = data
    }

    fun getHijrDateAdj(): AdjustmentData? {
        return dataSession.hijrDateAdj
    }

    fun setHijrDateCalc(data: HijrDateCalculationEntity) {
        dataSession.hijrDateCalc = data
    }

    fun getHijrDateCalc(): HijrDateCalculationEntity? {
        return dataSession.hijrDateCalc
    }

    fun setPrayTimeCalc(data: PrayTimeCalculationEntity) {
        // The calculation is stored first. Its isDownloadable value becomes the from-API flag
        // before adjustManualMethod runs with the same data.
        dataSession.prayTimeCalc = data
        dataSession.setIsFromAPI(data.isDownloadable)
        adjustManualMethod(data)
    }

    fun getPrayTimeCalc(): PrayTimeCalculationEntity? {
        return dataSession.prayTimeCalc
    }

    fun setForceNotification(isForce: Boolean) {
        dataSession.setIsForceNotification(isForce)
    }

    fun isNotificationForced() = dataSession.isForceNotification
}
