/*
 * Holds a text entry and its keywords; Gson maps both from JSON, and each defaults to empty.
 */
package id.valvovan.data.local.model

import com.google.gson.annotations.SerializedName

data class SinonimEntity (
    @SerializedName("keywords")
    val keywords: List<String> = emptyList(),

    @SerializedName("text")
    val text: String = "",

) {
    companion object {
        const val TABLE_NAME = "sinonim_table"
    }
}
