/*
 * A city as read by Gson, keyed by numeric id.
 */
package id.valvovan.data.local.model

import com.google.gson.annotations.SerializedName

data class CityEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
)
