/*
 * Exposes the adjustment lists stored in dataSession (inherited from PrayScheduleViewModel) as
 * LiveData, and reads and writes the prayer-time adjustments straight through to dataSession. The
 * data only flows to observers after a get...Data() call posts a fresh list.
 */
package id.valvovan.app.presentation.pray.dialog.adjustment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.PrayTimeAdj
import id.valvovan.external.utilities.LocationHelper

class AdjustmentViewModel(
    locationHelper: LocationHelper
) : PrayScheduleViewModel(locationHelper) {

    private val _prayTimeAdjustment = MutableLiveData<List<AdjustmentData>>()
    val prayTimeAdjustment: LiveData<List<AdjustmentData>> = _prayTimeAdjustment
    /**
     * postValue hands the list to the main thread later. If this is called twice before delivery,
     * observers may see only the second list.
     */
    fun getPrayTimeAdjustmentData() {
        _prayTimeAdjustment.postValue(dataSession.getTimeAdjustmentData())
    }

    private val _hijrDateAdjustment = MutableLiveData<List<AdjustmentData>>()
    val hijrDateAdjustment: LiveData<List<AdjustmentData>> = _hijrDateAdjustment
    fun getHijrDateAdjustmentData() {
        _hijrDateAdjustment.postValue(dataSession.getDateAdjustmentData())
    }

    /**
     * There is no backing field, so each read queries dataSession again and each write is stored
     * at once.
     */
    var prayTimeAdj: List<PrayTimeAdj>
        set(data) {
            dataSession.setPrayTimeAdj(data)
        }
        get() = dataSession.getPrayTimeAdj()
}
