package id.valvovan.data.model

import com.google.gson.annotations.SerializedName

/**
 * One donation to a program as listed publicly: donor name and photo, their prayer and amount.
 */
data class Donor(
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val image: String? = null,
    @SerializedName("pray") val pray: String = "",
    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("created_at") val createdAt: Long = 0
)
