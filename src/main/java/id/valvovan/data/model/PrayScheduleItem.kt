package id.valvovan.data.model

import android.os.Parcelable
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.data.remote.response.Adzan
import kotlinx.parcelize.Parcelize

/**
 * One prayer's notification settings (kept in DataSession) with its time on the day shown.
 * The sound types come from the chosen Adzan: "off" posts nothing, "silent" posts without sound.
 */
@Parcelize
data class PrayScheduleItem(
    var name: String = "",
    var time: String = "",
    var dateTime: Long? = null,
    var notificationAudio: Adzan? = null,
    var notificationPreAudio: Adzan? = null
) : Parcelable {

    // The subuh sound has its own longer recording (the "-ext" file and channel).
    val isFajr: Boolean get() = name.lowercase() == "subuh"

    // Home's adzan switch (isAdzanEnabledKey) turns every prayer's adzan off at once.
    val isAdzanActive: Boolean
        get() = notificationAudio != null && notificationAudio?.type != "off" &&
            SessionHelper().getSession("isAdzanEnabledKey", true)

    val isAdzanSilent: Boolean get() = notificationAudio?.type == "silent"

    val isPreSilent: Boolean
        get() = notificationPreAudio == null || notificationPreAudio?.type == "off" ||
            notificationPreAudio?.type == "silent"

    // Null when no reminder sound was ever chosen.
    val isReminderActive: Boolean? get() = notificationPreAudio?.let { it.type != "off" }

    // Rows of prayers already past are shown greyed out.
    val isActive: Boolean get() = (dateTime ?: Long.MAX_VALUE) >= System.currentTimeMillis()
}
