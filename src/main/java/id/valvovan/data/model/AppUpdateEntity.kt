/*
 * Holds one app update record that Gson fills from the keys id, code, name and content, and that
 * can be parcelled between Android components.
 */
package id.valvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateEntity(
    @SerializedName("id") var id: String = "",
    @SerializedName("code") var versionCode: Int = 0,
    @SerializedName("name") var versionName: String = "",
    @SerializedName("content") var releaseNotes: String = ""
) : Parcelable
