/*
 * Parcelable user profile mapped from same-named JSON keys.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so constructor calls must pass all four.
 */
@Parcelize
data class User(
    @SerializedName("email")
    var email: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("name")
    var name: String
) : Parcelable
