/*
 * Supplies fixed, in-memory Quran menu entries and navigation categories, and looks up a menu's
 * title and icon by its string id. getListQuranMenu builds a new list on every call, and
 * getQuranTitle searches that list. getImageByQuranType instead uses its own when table, which
 * repeats each entry's icon. The two lookups differ on an unknown id: the title lookup throws,
 * while the image lookup falls back to a default.
 */
package id.valvovan.app.domain.repository

import androidx.annotation.DrawableRes
import id.valvovan.app.R
import id.valvovan.data.local.model.NavigationTypeEntity
import id.valvovan.data.model.QuranMenuEntity

/**
 * Holds no state; every method rebuilds its data on each call.
 */
class LocalRepository() {

    /**
     * Each id is the key for getQuranTitle and getImageByQuranType. lastPageKey names where that
     * menu's last page is stored. "per-ayat" passes no size, so it takes the constructor
     * default.
     */
    fun getListQuranMenu(): List<QuranMenuEntity> = listOf(
        QuranMenuEntity(
            id = "hafalan",
            name = "Hafalan\n8 Blok",
            icon = R.drawable.ic_hafalan_8_blok,
            thumbnail = R.drawable.ic_quran_hafalan_8,
            lastPageKey = "hafalan8BlokLastPage",
            size = 115,
        ),
        QuranMenuEntity(
            id = "kata-tajwid",
            name = "Per Kata\nTajwid",
            icon = R.drawable.ic_perkata_tajwid,
            thumbnail = R.drawable.ic_quran_perkata,
            lastPageKey = "kataTajwidLastPage",
            size = 161,
        ),
        QuranMenuEntity(
            id = "latin-tajwid",
            name = "Latin\nTajwid",
            icon = R.drawable.ic_latin_tajwid,
            thumbnail = R.drawable.ic_quran_latin_tajwid,
            lastPageKey = "kataLatinLastPage",
            size = 174,
        ),
        QuranMenuEntity(
            id = "per-ayat",
            name = "Indonesia\nPer Ayat",
            icon = R.drawable.ic_indonesia_per_ayat,
            thumbnail = R.drawable.ic_quran_perayat,
            lastPageKey = "perAyatLastPage",
        ),
        QuranMenuEntity(
            id = "id",
            name = "alQuran\nIndonesia",
            icon = R.drawable.ic_alquran_indonesia,
            thumbnail = R.drawable.ic_quran_indonesia,
            lastPageKey = "idLastPage",
            size = 117,
        ),
        QuranMenuEntity(
            id = "id-tajwid",
            name = "Indonesia\nTajwid",
            icon = R.drawable.ic_indonesia_tajwid,
            thumbnail = R.drawable.ic_quran_id_tajwid,
            lastPageKey = "idTajwidLastPage",
            size = 122,
        ),
        QuranMenuEntity(
            id = "md",
            name = "alQuran\nMadinah",
            icon = R.drawable.ic_alquran_madinah,
            thumbnail = R.drawable.ic_quran_madinah,
            lastPageKey = "mdLastPage",
            size = 130,
        ),
        QuranMenuEntity(
            id = "md-tajwid",
            name = "Madinah\nTajwid",
            icon = R.drawable.ic_madinah_tajwid,
            thumbnail = R.drawable.ic_quran_madinahh_tajwid,
            lastPageKey = "mdTajwidLastPage",
            size = 135,
        ),
    )

    /**
     * Each category pairs a numeric id, from 0 to 4, with its label, and each id equals the
     * entry's index in the returned list.
     */
    fun getListCategory(): List<NavigationTypeEntity> = listOf(
        NavigationTypeEntity(0, "Surat"),
        NavigationTypeEntity(1, "Juz"),
        NavigationTypeEntity(2, "Hizb"),
        NavigationTypeEntity(3, "Manzil"),
        NavigationTypeEntity(4, "Halaman"),
    )

    fun getQuranTitle(quranId: String) : String {
        // first throws NoSuchElementException when no entry matches, for example quranId "xyz". A
        // match returns the name with its embedded newline, such as "Hafalan\n8 Blok".
        return getListQuranMenu().first{it.id == quranId}.name
    }

    /**
     * Marks the result as a drawable resource id, so lint can check how callers use it.
     */
    @DrawableRes
    fun getImageByQuranType(quranType: String): Int {
        // Gives the same drawable as each menu entry's icon field; for example, "md" gives
        // ic_alquran_madinah. Any id outside the eight falls back to the "per-ayat" icon, so a new
        // menu entry also needs a branch here or it silently gets that fallback.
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
