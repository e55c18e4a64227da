/*
 * Holds status, message, bulan, kabko and prov values with their codes, plus PrayTime entries
 * keyed by string.
 */
package id.valvovan.data.remote.response

data class PrayerTimeResponse(
	val bulan: String,
	val data: Map<String, PrayTime>,
	val kabko: String,
	val message: String,
	val prov: String,
	val kabko_code: String,
	val prov_code: String,
	val status: Int
)
