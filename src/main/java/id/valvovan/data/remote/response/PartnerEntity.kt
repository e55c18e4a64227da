/*
 * Maps a partner record from JSON through Gson, binding snake_case keys such as created_at and
 * is_active to camelCase properties; no field has a default value.
 */
package id.valvovan.data.remote.response

import com.google.gson.annotations.SerializedName

data class PartnerEntity(
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("updated_at")
    val updatedAt: Long,
    @SerializedName("url")
    val url: String
)
