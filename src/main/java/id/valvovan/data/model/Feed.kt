package id.valvovan.data.model

import com.google.gson.annotations.SerializedName

/**
 * One news item of a program. type "settlement" marks a disbursement; desc is HTML and datetime
 * is in milliseconds.
 */
data class Feed(
    @SerializedName("title") val title: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("datetime") val datetime: Long = 0,
    @SerializedName("desc") val desc: String = ""
)
