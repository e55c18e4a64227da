/*
 * Loads today's pray times, the next pray time and the list of calculation methods into LiveData
 * for observers, and reads or writes the saved city, notification items and adjustments in
 * dataSession. Pray times and the next pray time come from prayTimeRepository flows. The method
 * list posted to observers is always re-read from dataSession. setPrayerTimeMethod picks a stored
 * method by country, saves it and its isDownloadable flag, then calls adjustManualMethod. That
 * call rewrites the per-prayer offsets and signals isPrayTimeMethodSaved.
 */
package id.valvovan.app.presentation.pray

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.Resource
import id.valvovan.data.defaultPrayTime
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.model.AdjustmentData
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.model.PrayTimeAdj
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.utilities.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The class is open and the mutable LiveData are protected, so subclasses can post to the same
 * streams the public getters expose.
 */
open class PrayScheduleViewModel(protected open val locationHelper: LocationHelper) : BaseViewModel() {


    protected val _todayPrayTimes = MutableLiveData<List<PrayTimeEntity>>()
    val todayPrayTimes: LiveData<List<PrayTimeEntity>> get() = _todayPrayTimes


    protected val _prayTimeCalculationMethod = MutableLiveData<List<PrayTimeCalculationEntity>>()
    val prayTimeCalculationMethod: LiveData<List<PrayTimeCalculationEntity>>
        get() = _prayTimeCalculationMethod


    protected val _nextPrayTime: MutableLiveData<Resource<PrayTimeEntity>> = MutableLiveData()
    val nextPrayTime: LiveData<Resource<PrayTimeEntity>> get() = _nextPrayTime


    private val _isRumus: MutableLiveData<Boolean> = MutableLiveData()
    val isRumus: LiveData<Boolean> get() = _isRumus

    protected val _isPrayTimeMethodSaved: MutableLiveData<Boolean> = MutableLiveData()
    val isPrayTimeMethodSaved: LiveData<Boolean> get() = _isPrayTimeMethodSaved

    /**
     * Each call starts a new collection in viewModelScope, and every list the flow emits replaces
     * the posted value.
     */
    fun getPrayTime(date: DateTime = DateTime.now()) {
        viewModelScope.launch {
            prayTimeRepository.getPrayTimes(date).collectLatest {

                _todayPrayTimes.postValue(it)
            }
        }
    }

    fun getNextPrayTime() {
        viewModelScope.launch {
            prayTimeRepository.getNextPrayTime().collect {
                // Every emission is wrapped as success; this method never posts a loading or error
                // state.
                _nextPrayTime.postValue(Resource.Companion.success(it))
            }

        }


    }

    /**
     * Joins the city and locality with a comma, so "A" and "B" give "A, B".
     */
    fun getSavedCity(): String {
        return String.format(
            "%s, %s",
            dataSession.getCityName(),
            dataSession.getLocalityName()
        )
    }

    fun getPrayTimeNotification(): MutableList<PrayScheduleItem> {
        // toMutableList returns a new list, so editing it does not change the session until
        // setPrayTimeNotification is called.
        return dataSession.getPrayTimeNotification().toMutableList()
    }

    fun setPrayTimeNotification(data: MutableList<PrayScheduleItem>) {
        dataSession.setPrayTimeNotification(data)
    }


    fun getPrayTimeCalculation(): PrayTimeCalculationEntity {
        return dataSession.getPrayTimeCalc()
    }

    fun getHijrDateAdjustment(): AdjustmentData {
        return dataSession.getHijrDateAdj()
    }


    fun getPrayTimeCalculationMethod() {
        Log.d("TAG", "getPrayTimeCalculationMethod() called init")
        // The work runs on the IO dispatcher, so postValue is used for all updates.
        viewModelScope.launch(Dispatchers.IO){
            _isLoading.postValue(true)
            prayTimeRepository.getPrayTimeMethods().catch {
                Log.d("TAG", "getPrayTimeCalculationMethod() called catch")
                _isLoading.postValue(false)
                // On failure, observers still receive whatever method list is already stored in
                // the session.
                _prayTimeCalculationMethod.postValue(dataSession.getPrayTimeCalcList())

            }.collect{
                Log.d("TAG", "getPrayTimeCalculationMethod() called")
                _isLoading.postValue(false)

                // The emitted value is ignored; the list posted is the one read from the session.
                _prayTimeCalculationMethod.postValue(dataSession.getPrayTimeCalcList())
            }
        }

    }

    fun setPrayerTimeMethod(countryCode: String) {
        // first method by tier whose first matching country (or "NONE") is not empty
        val prayTimeMethod= dataSession.getPrayTimeCalcList().sortedBy { it.tier }.firstOrNull {
            !it.countries.firstOrNull { it == countryCode || it == "NONE" }.isNullOrEmpty()
        }

        // If no method matches, nothing is stored and no adjustment runs.
        if (prayTimeMethod != null) {
            dataSession.setPrayTimeCalc(prayTimeMethod)
            Log.d(
                "TAG",
                "setPrayerTimeMethod() called with: prayTimeMethod = $prayTimeMethod countryCode $countryCode"
            )
            // adjustManualMethod reads this flag back to decide between zero offsets and the
            // method's own offsets.
            dataSession.setIsFromAPI(prayTimeMethod.isDownloadable)
            adjustManualMethod(prayTimeMethod)
        }

    }

    /**
     * Builds one PrayTimeAdj per pray time name, stores the list, and returns it as read back from
     * the session.
     */
    internal fun resetAdjustment(prayTimeList: List<PrayTimeEntity>): List<PrayTimeAdj> {
        val list = mutableListOf<PrayTimeAdj>()
        for (prayTime in prayTimeList) {
            list.add(PrayTimeAdj(prayTime.name))
        }

        dataSession.setPrayTimeAdj(list)

        return dataSession.getPrayTimeAdj()
    }

    fun adjustManualMethod(method: PrayTimeCalculationEntity) {
        viewModelScope.launch {
            val dateTime=DateTime.now()
            prayTimeRepository.getPrayTimesByCalculation(dateTime).collect{
                var prayTimeList = it
                var prayTimeAdj = dataSession.getPrayTimeAdj();
                // An empty calculation result falls back to defaultPrayTime(), so there are always
                // names to match.
                if(it.isEmpty()) prayTimeList=defaultPrayTime()
                val storedMatches = prayTimeList.filter {
                    prayTimeAdj.map { it.name }.contains(it.name)
                }
                // Stored adjustments are rebuilt only when none of their names appear among the
                // current pray times.
                if(storedMatches.isEmpty()) prayTimeAdj=resetAdjustment(prayTimeList)

                prayTimeAdj.forEach {prayTime->
                    if(dataSession.isFromAPI()) {
                        prayTime.value=0
                    }
                    else{
                        // Names are compared in lowercase, and offsets are read by position 0 to
                        // 5. For example, "Maghrib" takes offsets[4], and names not listed keep
                        // their value.
                        when(prayTime.name.lowercase()){
                            "subuh" -> prayTime.value=method.offsets[0].toInt()
                            "terbit" -> prayTime.value=method.offsets[1].toInt()
                            "dzuhur" -> prayTime.value=method.offsets[2].toInt()
                            "ashar" -> prayTime.value=method.offsets[3].toInt()
                            "maghrib" -> prayTime.value=method.offsets[4].toInt()
                            "isya" -> prayTime.value=method.offsets[5].toInt()
                        }

                    }
                }
                // The items are changed in place above, and this call saves the changed list.
                dataSession.setPrayTimeAdj(prayTimeAdj)

                _isPrayTimeMethodSaved.postValue(true)
            }

        }
    }

}
