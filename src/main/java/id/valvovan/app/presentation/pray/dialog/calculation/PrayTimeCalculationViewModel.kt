/*
 * Feeds two LiveData lists to observers: prayer-time calculation methods and Hijri date
 * calculation methods. Each get function builds or fetches its list and publishes it with
 * postValue, so it may be called off the main thread. Only the latest posted value is kept if
 * posts arrive before dispatch. The repository-backed prayer-time path always publishes the list
 * held by dataSession, whether the flow emits or fails.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.model.PrayTimeCalculationMockData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PrayTimeCalculationViewModel : BaseViewModel() {

    private val _prayTimeCalculationMethod = MutableLiveData<List<PrayTimeCalculationEntity>>()
    val prayTimeCalculationMethod: LiveData<List<PrayTimeCalculationEntity>> get() = _prayTimeCalculationMethod

    private val _hijrDateCalculationMethods =
        MutableLiveData<List<HijrDateCalculationEntity>>()
    val hijrDateCalculationMethod: LiveData<List<HijrDateCalculationEntity>> get() = _hijrDateCalculationMethods

    fun getPrayerTimeMethodInfo() {
        _prayTimeCalculationMethod.postValue(
            PrayTimeCalculationMockData.mockListCalculationEntity
        )
    }

    fun getPrayTimeCalculationMethod() {
        // Collection runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            prayTimeRepository.getPrayTimeMethods()
                .catch {
                    _prayTimeCalculationMethod.postValue(
                        dataSession.getPrayTimeCalcList()
                    )
                }
                .collect {
                    _prayTimeCalculationMethod.postValue(
                        dataSession.getPrayTimeCalcList()
                    )
                }
        }
    }

    fun getHijrDateCalculationMethod() {
        // Codes are fixed: "Otomatis" is 0 and "Umm Al Qura" is 1, in that order.
        val list = ArrayList<HijrDateCalculationEntity>()
        list.add(HijrDateCalculationEntity("Otomatis", 0))
        list.add(HijrDateCalculationEntity("Umm Al Qura", 1))
        _hijrDateCalculationMethods.postValue(list)
    }

}
