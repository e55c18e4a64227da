/*
 * Profile record that Gson fills from snake_case JSON keys and that can be passed between Android
 * components as a Parcelable.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so Gson
 * keeps these defaults for any key the JSON omits.
 */
@Parcelize
data class ProfileData(

	@field:SerializedName("created_at")
	var createdAt: Long = 0L,

	@field:SerializedName("email")
	var email: String = "",

	@field:SerializedName("id")
	var id: String = "",

	@field:SerializedName("image")
	var image: String = "",

	@field:SerializedName("phone")
	var phone: String = "",

	@field:SerializedName("name")
	var name: String = "",

	@field:SerializedName("role")
	var role: String = "",

	@field:SerializedName("updated_at")
	var updatedAt: Long = 0L
) : Parcelable
