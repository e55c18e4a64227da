/*
 * Server record of a device's FCM token registration, parcelable for passing between Android
 * components.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All defaults are empty strings, so absent JSON keys stay empty instead of null.
 */
@Parcelize
data class UpdateTokenResponse(
    @SerializedName("brand")
    var brand: String = "",
    @SerializedName("device_id")
    var deviceId: String = "",
    @SerializedName("fcm_token")
    var fcmToken: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("os")
    var os: String = "",
    @SerializedName("platform")
    var platform: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("user_id")
    var userId: String = ""
) : Parcelable
