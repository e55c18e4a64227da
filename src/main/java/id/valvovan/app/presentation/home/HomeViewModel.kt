/*
 * Backs the home screen: each public method loads one piece of data and publishes it through a
 * private MutableLiveData exposed as read-only LiveData. Banners, partners, qori and update checks
 * go through repository callbacks launched in viewModelScope, while Quran history, adzan status
 * and the update-dialog choice come from session storage. Failed banner and partner requests
 * publish empty lists and failed update checks publish false, so observers still get a value. The
 * qori step writes default qori into the stored player configuration.
 */
package id.valvovan.app.presentation.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.valvovan.app.presentation.pray.PrayScheduleViewModel
import id.valvovan.data.DataCallback
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.model.AppUpdateEntity
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.external.extensions.openFile
import id.valvovan.external.extensions.readJson
import id.valvovan.external.utilities.LocationHelper
import kotlinx.coroutines.launch

class HomeViewModel(
    private val context: Application,
    override val locationHelper: LocationHelper
) : PrayScheduleViewModel(locationHelper) {
    private val _adzanNotificationStatus = MutableLiveData<Boolean>()
    val adzanNotificationStatus: LiveData<Boolean> = _adzanNotificationStatus
    private val _banners = MutableLiveData<List<BannerEntity>>()
    val bannerList: LiveData<List<BannerEntity>> get() = _banners

    private val _partners = MutableLiveData<List<PartnerEntity>>()
    val partnerList: LiveData<List<PartnerEntity>> get() = _partners

    private val _historyList = MutableLiveData<List<QuranHistoryEntity>>()
    val historyList: LiveData<List<QuranHistoryEntity>> get() = _historyList

    private val _isUpdateAvailable = MutableLiveData(false)
    val isUpdateAvailable: LiveData<Boolean> get() = _isUpdateAvailable
    /**
     * Defaults to true when the session holds no stored choice.
     */
    val showUpdateDialog: Boolean get() = dataSession.getShowUpdateDialog() ?: true


    /**
     * Parses the JSON list stored under the history key, and the "[]" default makes a missing
     * entry yield an empty list.
     */
    private fun getQuranHistory(): List<QuranHistoryEntity> {
        val listType = object : TypeToken<List<QuranHistoryEntity>>() {}.type
        return gson.fromJson(
            sessionHelper.getSession(
                "quranHistoryKey",
                "[]"
            ), listType
        )
    }

    fun loadQuranHistory() {
        // postValue lets this run off the main thread, and observers receive only the latest of
        // several quick posts.
        _historyList.postValue(getQuranHistory())
    }

    fun fetchQoriData() {
        viewModelScope.launch {
            // The bundled qori.json seeds storage only when no qori are saved, and defaults are
            // set from it so the player configuration is filled even if the network request below
            // fails.
            if (dataSession.getAllQori().isEmpty()) {
                context.openFile("qori.json").use { stream ->
                    stream.readJson().use { reader ->
                        val data =
                            Gson().fromJson<List<QoriEntity>>(
                                reader,
                                object : TypeToken<List<QoriEntity>>() {}.type
                            )

                        setDefaultQori(data)
                        dataSession.saveAllQori(data)
                    }
                }
            }
            // Runs on every call, even after seeding; a successful response only fills still-empty
            // default qori and does not replace the saved list.
            repository.getListQoriNetwork(object : DataCallback<List<QoriEntity>> {
                override fun onSuccess(data: List<QoriEntity>) {
                    setDefaultQori(data)
                }

                override fun onError(message: String) {
                }

                override fun onFailure(t: Throwable) {
                }

            })
        }
    }

    /**
     * Fills only slots whose code is empty, so an existing choice is kept. first throws if data
     * has no entry of a needed type, so while a slot is empty the list must hold at least one qori
     * of that type.
     */
    private fun setDefaultQori(data: List<QoriEntity>) {
        val playerConf = dataSession.getPlayerConfiguration()
        if (playerConf.murottalQori.code.isEmpty()) {
            playerConf.murottalQori = data.first { it.type == "murottal" }
        }
        if (playerConf.translationQori.code.isEmpty()) {
            playerConf.translationQori = data.first { it.type == "translation" }
        }
        dataSession.setPlayerConfiguration(playerConf)
    }

    fun getPartners() {
        viewModelScope.launch {
            repository.getPartners(object : DataCallback<List<PartnerEntity>> {
                override fun onSuccess(data: List<PartnerEntity>) {
                    _partners.postValue(data)
                }

                // Errors and failures publish an empty list so the partner section still receives
                // a value.
                override fun onError(message: String) {
                    _partners.postValue(emptyList())
                }

                override fun onFailure(t: Throwable) {
                    _partners.postValue(emptyList())
                }

            })
        }
    }

    fun getBanner() {
        viewModelScope.launch {
            repository.getBanner(object : DataCallback<List<BannerEntity>> {
                override fun onSuccess(data: List<BannerEntity>) {
                    _banners.postValue(data)
                }

                override fun onError(message: String) {
                    _banners.postValue(emptyList())
                }

                override fun onFailure(t: Throwable) {
                    _banners.postValue(emptyList())
                }

            })
        }
    }


    fun setAdzanNotification(status: Boolean) {
        // Only stores the flag, so adzanNotificationStatus changes only after
        // getAdzanNotificationStatus is called again.
        sessionHelper.addSession("isAdzanEnabledKey", status)
    }

    fun getAdzanNotificationStatus() {
        // Defaults to true, so adzan notifications count as enabled until the user turns them off.
        _adzanNotificationStatus.postValue(
            sessionHelper.getSession(
                "isAdzanEnabledKey",
                true
            )
        )
    }

    fun checkUpdates() {
        viewModelScope.launch {
            repository.getUpdatedVersion(object : DataCallback<AppUpdateEntity> {
                override fun onSuccess(data: AppUpdateEntity) {
                    // Version code of this build
                    val currentVersionCode = 53
                    // For example, a server versionCode of 54 marks an update, 53 saves the server
                    // entity as the current version and clears the flag, and 52 just clears it.
                    if (data.versionCode > currentVersionCode){
                        _isUpdateAvailable.value = true
                    } else if (data.versionCode == currentVersionCode){
                        dataSession.saveCurrentVersion(data)
                        _isUpdateAvailable.value = false
                    } else {
                        _isUpdateAvailable.value = false
                    }
                }

                // Errors and failures clear the flag, so an earlier true does not linger.
                override fun onError(message: String) {
                    _isUpdateAvailable.value = false
                }

                override fun onFailure(t: Throwable) {
                    _isUpdateAvailable.value = false
                }

            })
        }
    }

}
