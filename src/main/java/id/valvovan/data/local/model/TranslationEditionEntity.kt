package id.valvovan.data.local.model

import com.google.gson.annotations.SerializedName

/**
 * A translation or tafsir edition as listed by translation.json or the server. The last four
 * fields are screen state, set while the list is crossed with the downloaded editions.
 */
data class TranslationEditionEntity(
    @SerializedName("id") val id: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("version") val version: Int = 0,
    // Download size in bytes.
    @SerializedName("size") val size: Double = 0.0,
    @SerializedName("show_latin") val showLatin: Boolean = false,
    // The edition file (a TranslationResponse JSON) that the translation dialog downloads.
    @SerializedName("url") val url: String = "",
    var downloaded: Boolean = false,
    // Bytes received so far; null while no download runs.
    var downloading: Double? = null,
    var isActive: Boolean = false,
    var isUpdateAvailable: Boolean = false
)
