package id.valvovan.data.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One rule of a tajwid group, from tajwid.json.
 */
@Parcelize
data class TajwidData(
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = ""
) : Parcelable
