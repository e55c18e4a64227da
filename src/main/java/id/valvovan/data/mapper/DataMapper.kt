/*
 * Converts between remote, local and display forms of surah and prayer-time data. A prayer-time
 * response is a map from day keys to a day's times. parseToLocalDateTime expands each day into
 * eight ordered PrayTimeEntity rows, adding imsak and dhuha, which it derives from subuh and
 * terbit. getTodayPrayerTime, toMap and toSalahOnly then pick out today's times, build a
 * name-to-time map, or drop the imsak rows.
 */
package id.valvovan.data.mapper

import id.valvovan.data.local.model.Coordinates
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.SurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.remote.response.PrayTime
import id.valvovan.data.remote.response.PrayerTimeResponse
import id.valvovan.external.extensions.currentDate
import id.valvovan.external.extensions.toTitleCase

import java.util.Locale

import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Builds a SurahEntity from this entity's fields and attaches the given ayah list as it is, so the
 * caller decides which ayahs and translation go with the surah.
 */
fun QuranSurahEntity.toSurahEntity(ayahList : List<TranslatedQuranAyah>): SurahEntity {
    return SurahEntity(
        id = this.id,
        latinName = this.transliteration,
        arabicName = this.arabicName,
        translation = translation,
        location = this.location,
        numAyah = numAyah,
        listAyah = ayahList
    )
}

/**
 * The millis are printed in Joda's default time zone, and the Indonesian locale makes text fields
 * such as month and day names come out in Indonesian.
 */
fun formatDate(millis: Long, format : String): String {
    return DateTimeFormat.forPattern(format).withLocale(Locale("id", "ID")).print(millis)
}

/**
 * Each day key must be "yyyy-MM-dd" and each time "HH:mm"; any other shape makes
 * LocalDateTime.parse throw and aborts the whole list.
 */
fun parseToLocalDateTime(jsonResponse: PrayerTimeResponse, methodCode: String = "KEMENAG"): List<PrayTimeEntity> {
    val session = DataSession()
    val coordinate : Coordinates? = session.getCoordinate()
    // A missing stored coordinate is written as 0.0, 0.0 rather than failing.
    val latitude = coordinate?.latitude  ?: 0.0
    val longitude = coordinate?.longitude ?: 0.0
    val tempResult = mutableListOf<PrayTimeEntity>()
    // The map result is discarded; the loop only appends to tempResult, eight rows per day.
    jsonResponse.data.entries.map { entry ->
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        // Example: key "yyyy-MM-dd" with subuh "04:35" gives that day at 04:35; imsak then becomes
        // "04:24".
        val ldtSubuh = LocalDateTime.parse("${entry.key} ${entry.value.subuh}", formatter)
        val ldtTerbit = LocalDateTime.parse("${entry.key} ${entry.value.terbit}", formatter)
        val ldtDuhur = LocalDateTime.parse("${entry.key} ${entry.value.dzuhur}", formatter)
        val ldtAshar = LocalDateTime.parse("${entry.key} ${entry.value.ashar}", formatter)
        val ldtMaghrib = LocalDateTime.parse("${entry.key} ${entry.value.maghrib}", formatter)
        val ldtIsya = LocalDateTime.parse("${entry.key} ${entry.value.isya}", formatter)
        // The pray_time date column is what LocalDataSource.getPrayTimes looks rows up by.
        val date = ldtSubuh.toString("dd-MM-yyyy")


        // The id "<day key>_<name>" is unique per day and per name, and the second argument is the
        // position of the time within the day, 0 to 7.
        val subuh = PrayTimeEntity("${entry.key}_subuh",1, "subuh",date,
            entry.value.subuh,methodCode,latitude,longitude,ldtSubuh)

        // imsak is 11 minutes before subuh
        val imsak = PrayTimeEntity("${entry.key}_imsak",0, "imsak",date,
            ldtSubuh.minusMinutes(11).toString("HH:mm"),methodCode,latitude,longitude,ldtSubuh.minusMinutes(11))

        // Example: terbit "05:50" gives a dhuha row of "06:10".
        val terbit = PrayTimeEntity("${entry.key}_terbit",2, "terbit",date,
            entry.value.terbit,methodCode,latitude,longitude,ldtTerbit)

        // dhuha is 20 minutes after sunrise
        val dhuha = PrayTimeEntity("${entry.key}_dhuha",3, "dhuha",date,
            ldtTerbit.plusMinutes(20).toString("HH:mm"),methodCode,latitude,longitude,ldtTerbit.plusMinutes(20))

        val dzuhur = PrayTimeEntity("${entry.key}_dzuhur",4, "dzuhur",date,
            entry.value.dzuhur,methodCode,latitude,longitude,ldtDuhur)
        val ashar = PrayTimeEntity("${entry.key}_ashar",5, "ashar",date,
            entry.value.ashar,methodCode,latitude,longitude,ldtAshar)
        val maghrib = PrayTimeEntity("${entry.key}_maghrib",6, "maghrib",date,
            entry.value.maghrib,methodCode,latitude,longitude,ldtMaghrib)
        val isya = PrayTimeEntity("${entry.key}_isya",7, "isya",date,
            entry.value.isya,methodCode,latitude,longitude,ldtIsya)
        // Rows are added in ascending index order, imsak first and isya last.
        tempResult.add(imsak)
        tempResult.add(subuh)
        tempResult.add(terbit)
        tempResult.add(dhuha)
        tempResult.add(dzuhur)
        tempResult.add(ashar)
        tempResult.add(maghrib)
        tempResult.add(isya)
    }
    return tempResult
}

/**
 * Returns the first day whose key equals currentDate exactly, or null if no day matches. The
 * return inside map leaves the whole function because map is inline.
 */
fun getTodayPrayerTime(jsonResponse: PrayerTimeResponse) : PrayTime? {
    jsonResponse.data.entries.map { entry ->
        if (entry.key == currentDate) {
            return entry.value
        }
    }
    return null
}

/**
 * Holds only the five obligatory prayers, leaving out imsak, terbit and dhuha. The keys are the
 * title-cased names, and HashMap keeps no order. LocalTime.parse accepts ISO times such as
 * "04:35".
 */
fun PrayTime.toMap() : Map<String, LocalTime> {
    val map: MutableMap<String, LocalTime> = HashMap<String, LocalTime>() // mutable map


    map["subuh".toTitleCase()] = LocalTime.parse(this.subuh)
    map["dzuhur".toTitleCase()] = LocalTime.parse(this.dzuhur)
    map["ashar".toTitleCase()] = LocalTime.parse(this.ashar)
    map["maghrib".toTitleCase()] = LocalTime.parse(this.maghrib)
    map["isya".toTitleCase()] = LocalTime.parse(this.isya)
    return map
}

/**
 * Keeps the input order and drops any row whose lower-cased name contains "ims", which removes
 * imsak. Terbit and dhuha are kept.
 */
fun List<PrayTimeEntity>.toSalahOnly() : List<PrayTimeEntity> {
    val salah = mutableListOf<PrayTimeEntity>()
    forEach {
        val type = it.name.lowercase()
        if (!type.contains("ims")) {
            salah.add(it)
        }

    }
    return salah
}
