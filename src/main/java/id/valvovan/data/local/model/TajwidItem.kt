package id.valvovan.data.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A tajwid group (one tab), from tajwid.json: its title, the colour it is marked with in the
 * mushaf ("#RRGGBB") and its rules.
 */
@Parcelize
data class TajwidItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("color") val color: String = "",
    @SerializedName("data") val data: List<TajwidData> = emptyList()
) : Parcelable
