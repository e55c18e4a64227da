/*
 * Top-level helpers that build a Hijri date string for display, turn prayer-time entities into a
 * notification RemoteViews, and supply a placeholder prayer list. getIslamicDate reads a day
 * offset from DataSession and rebuilds today's Gregorian date from the default-locale date text.
 * It shifts that date by the offset and converts it with Joda's IslamicChronology.
 * getIslamicDateAlternative formats the current moment with Time4J's umalqura variant instead.
 * buildNotificationView picks five named entries and passes their HH:mm times to
 * createDailyNotificationView, while defaultPrayTime lists eight entries that carry only a name.
 */
package id.valvovan.data

import android.widget.RemoteViews

import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.utils.createDailyNotificationView
import id.valvovan.external.extensions.changeDateFormat
import id.valvovan.external.extensions.localeId
import id.valvovan.external.extensions.orDash
import id.valvovan.external.extensions.toReadableIslamicDate
import id.valvovan.external.extensions.toTitleCase
import id.valvovan.external.services.Crashlytics

import java.util.Calendar
import java.util.Locale

import net.time4j.SystemClock
import net.time4j.calendar.HijriCalendar
import net.time4j.engine.StartOfDay
import net.time4j.format.OutputContext
import net.time4j.format.TextWidth
import net.time4j.format.expert.ChronoFormatter
import net.time4j.format.expert.PatternType
import net.time4j.i18n.IsoTextProviderSPI

import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

fun getIslamicDate(): String {
    // The adjustment is read before the try, so an exception from DataSession here is not caught
    // by the catch below. The value is added as whole Gregorian days before conversion.
    val hijriAdjustment = DataSession().getHijrDateAdj().value
    return try {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.DATE, 0)
        // Commas are removed from the toLocaleString text before splitting on spaces.
        val date = calendar.time.toLocaleString()
            .replace(",", "")
        val dateTemp = date.split(" ")
        // Only the first three tokens are kept, and the next call parses them as "MMM d yyyy".
        // With fewer than three tokens the index access throws and the catch returns an empty
        // string.
        val dateOKString = dateTemp[0] + " " + dateTemp[1] + " " + dateTemp[2]
        // Re-formatting to yyyy-MM-dd and splitting on "-" yields year, month and day strings in
        // that order, which become ints for DateTime at midnight.
        dateOKString.changeDateFormat(
            "MMM d yyyy",
            endFormat = "yyyy-MM-dd",
            endLocale = Locale.getDefault()
        ).split("-").let {
            // plusDays moves the Gregorian date first, then withChronology re-expresses the same
            // instant in the Islamic calendar. The result is printed as day, numeric month and
            // year, then handed to toReadableIslamicDate.
            DateTime(
                it[0].toInt(),
                it[1].toInt(),
                it[2].toInt(),
                0,
                0,
                0,
                0
            ).plusDays(hijriAdjustment).withChronology(IslamicChronology.getInstance())
                .toLocalDate()
                .toString("dd M yyyy")
                .toReadableIslamicDate()
        }
    } catch (e: Exception) {
        // Any parsing or conversion failure is recorded, and the caller gets an empty string
        // instead of an exception.
        Crashlytics().recordError(e)
        ""
    }
}

fun getIslamicDateAlternative(): String {
    // The same variant string is given to the formatter and to the clock query below.
    val calendar_variant = "islamic-umalqura"

    val pattern = "d MMMM yy"

    ChronoFormatter.setUp(HijriCalendar.family(), localeId)
        .addEnglishOrdinal(HijriCalendar.DAY_OF_MONTH)
        .addPattern(pattern, PatternType.CLDR_DATE)
        .build()
        .withCalendarVariant(calendar_variant)

    // Month names follow the device default locale, and the CLDR pattern gives the day, the full
    // month name and a two-digit year.
    val hijriformat = ChronoFormatter.setUp(HijriCalendar::class.java, Locale.getDefault())
        .addPattern(pattern, PatternType.CLDR_DATE)
        .build()
        .withCalendarVariant(calendar_variant)

    val today = SystemClock.inLocalView().today().transform(HijriCalendar::class.java, calendar_variant)
    // The Hijri day starts in the evening
    val now = SystemClock.inLocalView().now(HijriCalendar.family(), calendar_variant, StartOfDay.EVENING).toDate()
    return hijriformat.format(now)
}

private fun checkBuiltInLocales() {
    // Queries the ISO month names for every locale, text width and output context
    val spi = IsoTextProviderSPI()
    for (locale in spi.availableLocales) {
        for (length in TextWidth.values()) {
            for (context in OutputContext.values()) {
                spi.months("iso8601", locale, length, context, false)
            }
        }
    }

    // After the loop, one more query uses language "xyz" with region "??", a locale built outside
    // the availableLocales list.
    spi.months("iso8601", Locale("xyz", "??"), TextWidth.WIDE, OutputContext.FORMAT, false)
}

/**
 * Each stored name is lowercased before comparing, so title-cased names such as those from
 * defaultPrayTime still match. find keeps only the first match, and a missing entry or null
 * datetime is replaced by orDash. Entries other than these five, such as imsak or terbit, are not
 * shown.
 */
fun List<PrayTimeEntity>.buildNotificationView(packageName: String): RemoteViews {
    val subuh = find { it.name.lowercase() == "subuh" }?.datetime?.toString("HH:mm").orDash()
    val dzuhur = find { it.name.lowercase() == "dzuhur" }?.datetime?.toString("HH:mm").orDash()
    val ashar = find { it.name.lowercase() == "ashar" }?.datetime?.toString("HH:mm").orDash()
    val maghrib = find { it.name.lowercase() == "maghrib" }?.datetime?.toString("HH:mm").orDash()
    val isya = find { it.name.lowercase() == "isya" }?.datetime?.toString("HH:mm").orDash()
    return createDailyNotificationView(
        packageName,
        subuh,
        dzuhur,
        ashar,
        maghrib,
        isya
    )
}

/**
 * Eight entries in fixed order, each with "default" as its first argument and a title-cased name;
 * every other PrayTimeEntity field keeps its default.
 */
fun defaultPrayTime(): List<PrayTimeEntity> = mutableListOf<PrayTimeEntity>().apply {
    add(
        PrayTimeEntity(
            "default",
            name = "imsak".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "subuh".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "terbit".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "dhuha".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "dzuhur".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "ashar".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "maghrib".toTitleCase()
        )
    )
    add(
        PrayTimeEntity(
            "default",
            name = "isya".toTitleCase()
        )
    )
}
