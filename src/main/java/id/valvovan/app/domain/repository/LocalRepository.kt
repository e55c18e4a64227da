package id.valvovan.app.domain.repository

import androidx.annotation.DrawableRes
import id.valvovan.app.R
import id.valvovan.data.local.model.NavigationTypeEntity
import id.valvovan.data.model.QuranMenuEntity

class LocalRepository() {

    /**
     * Each id is the key for getQuranTitle and getImageByQuranType. keySavedQuran names where that
     * menu's last page is stored. "per-ayat" passes no pageOffset, so it takes the constructor
     * default.
     */
    val listQuranMenu: List<QuranMenuEntity> = listOf(
        QuranMenuEntity(
            id = "hafalan",
            name = "Hafalan\n8 Blok",
            imageWhite = R.drawable.ic_hafalan_8_blok,
            imageBlack = R.drawable.ic_quran_hafalan_8,
            keySavedQuran = "hafalan8BlokLastPage",
            pageOffset = 115,
        ),
        QuranMenuEntity(
            id = "kata-tajwid",
            name = "Per Kata\nTajwid",
            imageWhite = R.drawable.ic_perkata_tajwid,
            imageBlack = R.drawable.ic_quran_perkata,
            keySavedQuran = "kataTajwidLastPage",
            pageOffset = 161,
        ),
        QuranMenuEntity(
            id = "latin-tajwid",
            name = "Latin\nTajwid",
            imageWhite = R.drawable.ic_latin_tajwid,
            imageBlack = R.drawable.ic_quran_latin_tajwid,
            keySavedQuran = "kataLatinLastPage",
            pageOffset = 174,
        ),
        QuranMenuEntity(
            id = "per-ayat",
            name = "Indonesia\nPer Ayat",
            imageWhite = R.drawable.ic_indonesia_per_ayat,
            imageBlack = R.drawable.ic_quran_perayat,
            keySavedQuran = "perAyatLastPage",
        ),
        QuranMenuEntity(
            id = "id",
            name = "alQuran\nIndonesia",
            imageWhite = R.drawable.ic_alquran_indonesia,
            imageBlack = R.drawable.ic_quran_indonesia,
            keySavedQuran = "idLastPage",
            pageOffset = 117,
        ),
        QuranMenuEntity(
            id = "id-tajwid",
            name = "Indonesia\nTajwid",
            imageWhite = R.drawable.ic_indonesia_tajwid,
            imageBlack = R.drawable.ic_quran_id_tajwid,
            keySavedQuran = "idTajwidLastPage",
            pageOffset = 122,
        ),
        QuranMenuEntity(
            id = "md",
            name = "alQuran\nMadinah",
            imageWhite = R.drawable.ic_alquran_madinah,
            imageBlack = R.drawable.ic_quran_madinah,
            keySavedQuran = "mdLastPage",
            pageOffset = 130,
        ),
        QuranMenuEntity(
            id = "md-tajwid",
            name = "Madinah\nTajwid",
            imageWhite = R.drawable.ic_madinah_tajwid,
            imageBlack = R.drawable.ic_quran_madinahh_tajwid,
            keySavedQuran = "mdTajwidLastPage",
            pageOffset = 135,
        ),
    )

    /**
     * Ids 0 to 4 match list positions, so an index into this list equals its id.
     */
    val listCategory: List<NavigationTypeEntity> = listOf(
        NavigationTypeEntity(0, "Surat"),
        NavigationTypeEntity(1, "Juz"),
        NavigationTypeEntity(2, "Hizb"),
        NavigationTypeEntity(3, "Manzil"),
        NavigationTypeEntity(4, "Halaman"),
    )

    /**
     * first throws NoSuchElementException for an unknown id. The returned name holds a newline
     * between its two words.
     */
    fun getQuranTitle(quranId: String) : String {
        return listQuranMenu.first{it.id == quranId}.name
    }

    @DrawableRes
    fun getImageByQuranType(quranType: String): Int {
        return when (quranType) {
            "hafalan" -> R.drawable.ic_hafalan_8_blok
            "kata-tajwid" -> R.drawable.ic_perkata_tajwid
            "latin-tajwid" -> R.drawable.ic_latin_tajwid
            "per-ayat" -> R.drawable.ic_indonesia_per_ayat
            "id" -> R.drawable.ic_alquran_indonesia
            "id-tajwid" -> R.drawable.ic_indonesia_tajwid
            "md" -> R.drawable.ic_alquran_madinah
            "md-tajwid" -> R.drawable.ic_madinah_tajwid
            else -> R.drawable.ic_indonesia_per_ayat
        }
    }
}
