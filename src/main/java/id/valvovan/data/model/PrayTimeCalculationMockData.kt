/*
 * Supplies a fixed list of two sample calculation methods, both using fajr 20, isha 18 and isha
 * type angle.
 */
package id.valvovan.data.model

object PrayTimeCalculationMockData {
    /**
     * Only the first entry sets code, and any field not passed keeps its default, so id is empty,
     * tier and seq are 0 and offsets holds six zeros.
     */
    val mockListCalculationEntity = listOf(
        PrayTimeCalculationEntity(
            name = "Kementrian Agama Indonesia (Online)",
            desc = "Perhitungan waktu salat menggunakan data yang diambil dari server Kementrian Agama Indonesia, perhitungan ini membutuhkan koneksi internet dan otomatis terpilih jika lokasi di Indonesia",
            fajr = 20.toDouble(),
            isha = 18.toDouble(),
            ishaType = "angle",
            code = "Kemenag Online"
        ),
        PrayTimeCalculationEntity(
            name = "Kementrian Agama Indonesia (Rumus)",
            desc = "Perhitungan waktu salat menggunakan data rumus yang bersumber dari Kementrian Agama Indonesia, perhitungan ini tidak membutuhkan koneksi internet",
            fajr = 20.toDouble(),
            isha = 18.toDouble(),
            ishaType = "angle",
        )
    )
}
