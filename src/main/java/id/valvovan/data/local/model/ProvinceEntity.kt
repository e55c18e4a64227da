/*
 * A province as read by Gson: numeric id and name.
 */
package id.valvovan.data.local.model

import com.google.gson.annotations.SerializedName

data class ProvinceEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
)
