/*
 * Builds a Qibla from the given coordinates and posts its bearing to directions with postValue, so
 * callers may run on any thread.
 */
package id.valvovan.app.presentation.qibla

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import id.valvovan.app.domain.base.BaseViewModel

class QiblaViewModel : BaseViewModel() {
    private val _directions: MutableLiveData<Double> = MutableLiveData()
    val directions: LiveData<Double> = _directions

    fun getQiblaDirection(lat: Double, lng: Double) {
        val qibla = Qibla(Coordinates(lat, lng))
        _directions.postValue(qibla.direction)
    }
}
