/*
 * Gson-mapped organization and program ids and slugs, parcelable so the object can be passed
 * between Android components.
 */
package id.valvovan.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keys the JSON omits keep their empty-string defaults.
 */
@Parcelize
data class Target(

	@field:SerializedName("organization_id")
	var organizationId: String = "",

	@field:SerializedName("organization_slug")
	var organizationSlug: String = "",

	@field:SerializedName("program_id")
	var programId: String = "",

	@field:SerializedName("program_slug")
	var programSlug: String = ""
) : Parcelable
