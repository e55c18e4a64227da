package id.valvovan.data.local.model

/**
 * One ayah of the murottal playlist.
 */
data class Track(
    val id: String,
    val surahName: String,
    val surahId: Int,
    val ayah: Int
)
