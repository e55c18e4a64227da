/*
 * Holds a set of prayer times as plain strings, one property per named time, alongside tanggal.
 */
package id.valvovan.data.remote.response

data class PrayTime (
    val ashar: String,
    val dhuha: String,
    val dzuhur: String,
    val imsak: String,
    val isya: String,
    val maghrib: String,
    val subuh: String,
    val tanggal: String,
    val terbit: String
)
