/*
 * Parcelable pairing of a bank with its va_number; both default to empty strings.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaNumber(
    @SerializedName("bank")
    var bank: String = "",
    @SerializedName("va_number")
    var vaNumber: String = ""
) : Parcelable
