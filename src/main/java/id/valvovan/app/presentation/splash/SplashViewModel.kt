/*
 * Gives the splash screen two flags: whether prayer-time calculation methods exist, and whether
 * the local database was marked loaded.
 */
package id.valvovan.app.presentation.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import id.valvovan.app.domain.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
    private val _isPrayerTimeMethodLoaded = MutableLiveData<Boolean>()
    val isPrayTimeCalculationMethodLoaded: LiveData<Boolean> get() = _isPrayerTimeMethodLoaded
    /**
     * Each access builds a new LiveData and posts the currently stored flag to it.
     */
    val localDbStatus: LiveData<Boolean>
        get() {
            return MutableLiveData<Boolean>().apply {
                postValue(sessionHelper.getSession("isLoadDbKey", false))
            }
        }

    fun setDbHasLoaded() = sessionHelper.addSession("isLoadDbKey", true)

    fun getPrayerTimeMethod() {
        _isPrayerTimeMethodLoaded.postValue(dataSession.getPrayTimeCalcList().isNotEmpty())
    }
}
