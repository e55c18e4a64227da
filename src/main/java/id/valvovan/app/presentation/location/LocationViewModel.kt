/*
 * Holds the province and city lists for the location screens as read-only LiveData, each backed by
 * a private mutable holder. Both loaders launch in viewModelScope, so their work is cancelled when
 * the ViewModel is cleared.
 */
package id.valvovan.app.presentation.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.local.model.CityEntity
import id.valvovan.data.local.model.ProvinceEntity
import kotlinx.coroutines.launch

class LocationViewModel : BaseViewModel() {

    /**
     * Only this class can post to these holders; observers see them through the public getters
     * below.
     */
    private val _provinces = MutableLiveData<List<ProvinceEntity>>()
    private val _cities = MutableLiveData<List<CityEntity>>()

    val provinces: LiveData<List<ProvinceEntity>> get() = _provinces
    val cities: LiveData<List<CityEntity>> get() = _cities

    fun getProvinces() {
        viewModelScope.launch {
        }
    }

    fun getCities(provinceId: Int) {
        viewModelScope.launch {
        }
    }
}
