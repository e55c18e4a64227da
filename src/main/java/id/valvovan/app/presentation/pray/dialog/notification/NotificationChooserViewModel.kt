/*
 * Backs the notification-sound chooser. It loads audio options from the repository into the
 * session, tags each option with its usage, and posts the options to LiveData lists. A chosen
 * option is then written onto a pray schedule item, which replaces the same-named entry in the
 * stored notification list.
 */
package id.valvovan.app.presentation.pray.dialog.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import id.valvovan.app.domain.base.BaseViewModel
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.remote.response.Adzan
import id.valvovan.data.remote.response.NotificationAudioData
import kotlinx.coroutines.launch

class NotificationChooserViewModel : BaseViewModel() {
    private val _notificationAdzanData = MutableLiveData<List<Adzan>>()
    val notificationAdzanData: LiveData<List<Adzan>> = _notificationAdzanData

    private val _notificationPreAdzanData = MutableLiveData<List<Adzan>>()
    val notificationPreAdzanData: LiveData<List<Adzan>> = _notificationPreAdzanData

    private val _notificationReminderData = MutableLiveData<List<Adzan>>()
    val notificationReminderData: LiveData<List<Adzan>> = _notificationReminderData

    fun setNotificationType(type: PrayScheduleItem, adzan: Adzan) {
        // The usage tag set in publishData picks the field: "adzan" and "reminder" fill
        // notificationAudio, and any other value, such as "pre", fills notificationPreAudio.
        if (adzan.usage == "adzan" || adzan.usage == "reminder") {
            type.notificationAudio = adzan
        } else {
            type.notificationPreAudio = adzan
        }

        val notificationData = dataSession.getPrayTimeNotification()

        val mutableList = notificationData.toMutableList()
        // Every stored item with a matching name is replaced by type. Setting by index does not
        // change the list size. With no match, the list is saved unchanged.
        mutableList.forEachIndexed { index, prayScheduleItem ->
            if (prayScheduleItem.name == type.name) {
                mutableList[index] = type
            }
        }

        dataSession.setPrayTimeNotification(mutableList)
    }

    fun getNotificationAudio(isWithAdzan: Boolean) {
        viewModelScope.launch {
            try {
                repository.getNotificationAudio().collect {
                    when (it) {
                        is ApiResponse.Success -> {
                            // The fresh response is cached first, so the published data is read
                            // back from the session.
                            dataSession.setNotificationAudioData(it.data)
                            publishData(isWithAdzan, dataSession.getNotificationAudioData())
                        }
                        is ApiResponse.Error -> {
                            _errorMessage.postValue(it.ex.message)
                            // On error, the last cached audio data, possibly null, is published
                            // instead.
                            publishData(isWithAdzan, dataSession.getNotificationAudioData())
                        }
                    }
                }
            } finally {
                // Always publish whatever audio data is stored in the session
                publishData(isWithAdzan, dataSession.getNotificationAudioData())
            }
        }
    }

    /**
     * Tags are written onto the list items in place. With isAdzan true, the adzan and pre lists
     * are posted; otherwise only reminder is posted. Null data posts null to those LiveData.
     */
    internal fun publishData(isAdzan: Boolean, data: NotificationAudioData?) {
        data?.adzan?.forEach {
            it.usage = "adzan"
        }
        data?.pre?.forEach { it.usage = "pre" }
        data?.reminder?.forEach { it.usage = "reminder" }
        if (isAdzan) {
            _notificationAdzanData.postValue(data?.adzan)
            _notificationPreAdzanData.postValue(data?.pre)
        } else {
            _notificationReminderData.postValue(data?.reminder)
        }
    }
}
