package id.valvovan.data.local.model

import com.google.gson.annotations.SerializedName

/**
 * A reciter, from qori.json or /qori. type is "murottal" (Quran recitation) or "translation"
 * (recited translation); code names the reciter's audio folder on the media server.
 */
data class QoriEntity(
    @SerializedName("id") var id: String = "",
    @SerializedName("code") var code: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("location") var location: String = "",
    @SerializedName("type") var type: String = ""
)
