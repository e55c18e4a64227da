package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How a pending transaction is paid. type is one of ActionType: for "va" the value is the virtual
 * account number, for "qris" the URL of the QR image, for "redirect" the URL to open.
 */
@Parcelize
data class Action(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
