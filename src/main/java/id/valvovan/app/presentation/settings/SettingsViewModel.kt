/*
 * Holds the settings screen's state on top of PrayScheduleViewModel, reading and writing location
 * and version preferences through the inherited dataSession. Location arrives as coordinates, and
 * locationHelper resolves it into country, province, city and locality names. Each piece is
 * stored, and then the prayer time method is chosen from the country code. Version checks go
 * through a repository callback, and the results reach observers only through LiveData posted with
 * postValue, which accepts calls from any thread. Name getters return stored values directly, with
 * "-" in place of a missing name.
 */
package id.valvovan.app.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.Coordinates
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.utilities.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(locationHelper: LocationHelper): PrayScheduleViewModel(locationHelper){

    private val _isLocationSaved = MutableLiveData<Boolean>()
    val isLocationSaved: LiveData<Boolean> = _isLocationSaved

    private val _updatedVersion = MutableLiveData<AppUpdateEntity>()
    val updatedVersion: LiveData<AppUpdateEntity> = _updatedVersion

    /**
     * Starts as false and is only ever set to true, so within one view model instance observers
     * never see it switch back.
     */
    private val _isUpdateAvailable = MutableLiveData(false)
    val isUpdateAvailable: LiveData<Boolean> = _isUpdateAvailable



    fun setAutomaticLocationMethod(isAutomatic: Boolean){
        dataSession.setAutomaticLocationMethod(isAutomatic)
    }

    fun isLocationMethodAutomatic(): Boolean{
        return dataSession.isLocationMethodAutomatic()
    }

    fun setCoordinate(lat: Double, lng: Double){
        dataSession.setCoordinate(lat, lng)
    }

    private fun saveLocalityName(name: String){
        dataSession.saveLocalityName(name)
    }

    fun getLocalityName(): String{
        val name = dataSession.getLocalityName()
        return name ?: "-"
    }
    private fun saveCityName(city: String){
        // Runs on the IO dispatcher in a separate coroutine, so the write may finish after
        // saveLocationDetail's own coroutine has moved on to later steps.
        viewModelScope.launch(Dispatchers.IO) {
            dataSession.saveCityName(city)
        }
    }
    fun getCityName(): String{
        val name = dataSession.getCityName()
        return name ?: "-"
    }

    private fun saveProvinceName(province: String){
        viewModelScope.launch(Dispatchers.IO) {
            dataSession.saveProvinceName(province)
        }
    }
    fun getProvinceName(): String{
        val name = dataSession.getProvinceName()
        return name ?: "-"
    }

    private fun saveCountryCode(countryCode: String){
        viewModelScope.launch {
            dataSession.setCountryCode(countryCode)
        }
    }
    fun getUpdateVersion(){
        viewModelScope.launch{
            // Only onSuccess acts on the result; the other two callbacks leave all three LiveData
            // fields untouched.
            repository.getUpdatedVersion(object : DataCallback<AppUpdateEntity>{
                override fun onSuccess(data: AppUpdateEntity) {
                    // 53 matches the fallback versionCode in getCurrentVersion. A fetched 54 flags
                    // an update, 53 is cached as the current version, and 52 does neither. Every
                    // fetched entity is still posted to updatedVersion.
                    if(data.versionCode > 53){
                        _isUpdateAvailable.postValue(true)
                    }
                    if(data.versionCode == 53){
                        dataSession.saveCurrentVersion(data)
                    }
                    _updatedVersion.postValue(data)
                }

                override fun onError(message: String) {
                }

                override fun onFailure(t: Throwable) {
                }

            })
        }

    }
    fun getCurrentVersion(): AppUpdateEntity{
        // Falls back to a built-in entity when nothing has been cached, so callers always get a
        // non-null result.
        return dataSession.getCurrentVersion() ?: AppUpdateEntity(
            versionName = "1.5.2",
            versionCode= 53,
            releaseNotes = "<ul>\n    <li>Minor improvement dan Bug Fixing</li>\n    <li>Perbaikan Quran halaman blank / kosong</li>\n    <li>Peningkatan fitur tanda terakhir baca bisa lebih dari satu tanda</li>\n    <li>Penambahan fitur terjemahan pop up di Quran halaman</li>\n    <li>Peningkatan fitur pencarian dengan sinonim</li>\n    <li>Pembaharuan format notifikasi salat menjadi nama waktu salat dan jam salatnya</li>\n    <li>Penambahan  shortcut ubah lokasi di beranda</li>\n    <li>Peningkatan fitur percarian terjemahan bisa navigasi ke ayat, bagikan ayat dan salin ayat</li>\n    <li>Peningkatan fitur bagikan ayat menggunakan link</li>\n    <li>Peningkatan fitur kiblat dengan menambahkan dialog kalibrasi kompas</li>\n</ul>"
        )
    }

    fun setShowUpdateDialog(show: Boolean){
        dataSession.setShowUpdateDialog(show)
    }

    fun saveLocationDetail(latitude: Double, longitude: Double){
        // All four lookups finish before any write, so the stored names all come from one
        // coordinate pair. setPrayerTimeMethod runs last and gets the freshly looked-up
        // countryCode, not a value read back from dataSession.
        viewModelScope.launch {
            val countryCode = locationHelper.getCountryCode(latitude, longitude)
            val provinceName = locationHelper.getProvinceName(latitude, longitude)
            val cityName = locationHelper.getCityName(latitude, longitude)
            val localityName = locationHelper.getLocalityName(latitude, longitude)
            setCoordinate(latitude, longitude)
            saveLocalityName(localityName)
            saveCityName(cityName)
            saveProvinceName(provinceName)
            saveCountryCode(countryCode)
            setPrayerTimeMethod(countryCode)
        }
    }

    fun getCoordinate(): Coordinates?{
        return dataSession.getCoordinate()
    }

    fun getCountryCode(): String{
        return dataSession.getCountryCode()
    }

    fun getPrayerTimeMethod(): PrayTimeCalculationEntity{
        return dataSession.getPrayTimeCalc()
    }

}
