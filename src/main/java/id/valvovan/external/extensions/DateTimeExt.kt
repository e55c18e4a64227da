package id.valvovan.external.extensions

import android.content.Context
import id.valvovan.external.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.time4j.PlainDate
import net.time4j.calendar.HijriCalendar

import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

// Date time format
const val DATE_FORMAT_DMY = "dd-MMM-yyyy"
const val DATE_FORMAT_DmY = "dd-MM-yyyy"
const val DATE_TIME_FORMAT_DMY_HM = "dd-MMM-yyyy HH:mm"
const val DATE_TIME_FORMAT_DmY_HM = "dd-MM-yyyy HH:mm"
const val DATE_TIME_FORMAT_DMY_HMS = "dd-MMM-yyyy HH:mm:ss"
const val DATE_TIME_FORMAT_DmY_HMS = "dd-MM-yyyy HH:mm:ss"
const val TIME_FORMAT_HMS = "HH:mm:ss"
const val TIME_FORMAT_HM = "HH:mm"

/**
 * Calendar.getInstance with this locale still uses the device's default time zone; the locale only
 * sets calendar rules such as the first day of the week.
 */
val localeId = Locale("id", "ID")

/**
 * Get Calendar instance
 */
fun getCalendarInstance() = Calendar.getInstance(localeId)

/**
 * Get current time in hour
 */
fun getCurrentHour(): Int = getCalendarInstance()[Calendar.HOUR_OF_DAY]

/**
 * Get current time in minute.
 */
fun getCurrentMinute(): Int = getCalendarInstance()[Calendar.MINUTE]

/**
 * Get current time in second.
 */
fun getCurrentSecond(): Int = getCalendarInstance()[Calendar.SECOND]

/**
 * Get current time in second.
 */
fun getCurrentTimeInSecond() =
    getCurrentHour().toLong().hourToSeconds() + getCurrentMinute().toLong().minuteToSecond() + getCurrentSecond()

/**
 * Get formatted current time in clock as hh:mm:ss.
 */
fun getCurrentClock(): String =
    String.format("%02d:%02d:%02d", getCurrentHour(), getCurrentMinute(), getCurrentSecond())

/**
 * Get current Date.
 */
fun getCurrentDay(): String {
    val day = getCalendarInstance()[Calendar.DAY_OF_MONTH]
    // Zero-pads single digits, so day 7 becomes "07".
    return if (day < 10) "0$day" else "$day"
}

/**
 * Get current month.
 */
fun getCurrentMonth(): String {
    // Calendar.MONTH is zero-based, so January reads 0 and is shifted to 1 before padding to "01".
    val month = (getCalendarInstance()[Calendar.MONTH] + 1)
    return if (month < 10) "0$month" else "$month"
}

/**
 * Get current year.
 */
fun getCurrentYear(): Int = getCalendarInstance()[Calendar.YEAR]

/**
 * Gives year-month-day with two-digit month and day, which matches the default startFormat of
 * changeDateFormat.
 */
fun getCurrentDate(): String = "${getCurrentYear()}-${getCurrentMonth()}-${getCurrentDay()}"

/**
 * A call with no arguments resolves to the parameterless overload above, because Kotlin prefers
 * the candidate that needs no default values. This overload uses the device default locale, not
 * localeId.
 */
fun getCurrentDate(format: Int = DateFormat.MEDIUM): String {
    return DateFormat.getDateInstance(format).format(getCalendarInstance().time)
}

/**
 * function to change date format
 *
 * @param startFormat define the start date format
 * @param startLocale define the start date locale
 * @param endLocale define the end date locale
 */
fun String.changeDateFormat(
    startFormat: String = "yyyy-MM-dd",
    startLocale: Locale = Locale.getDefault(),
    endFormat: String = "EEE, d MMM yyyy",
    endLocale: Locale = Locale.getDefault()
): String {
    val dateFormat = SimpleDateFormat(startFormat, startLocale)
    // Throws ParseException when the string does not match startFormat.
    val dt = dateFormat.parseObject(this)
    return SimpleDateFormat(endFormat, endLocale).format(dt)
}

/**
 * function to convert Gregorian Date to Hijri Date or Islamic calendar
 */
fun DateTime.toIslamicDate(adjustmentValue: Int = 0, calculation: Int = 0): String {
    // adjustmentValue shifts the Gregorian day before conversion and may be negative. The "M"
    // pattern gives an unpadded month number, which toReadableIslamicDate parses as an Int.
    val day = plusDays(adjustmentValue)
    // calculation is the saved Hijri method: 1 is Umm al-Qura (Time4J), anything else the
    // arithmetic Islamic calendar.
    if (calculation == 1) {
        val hijri = PlainDate.of(day.year, day.monthOfYear, day.dayOfMonth)
            .transform(HijriCalendar::class.java, HijriCalendar.VARIANT_UMALQURA)
        return String.format("%02d %d %d", hijri.dayOfMonth, hijri.month.value, hijri.year)
            .toReadableIslamicDate()
    }
    return day.withChronology(IslamicChronology.getInstance()).toLocalDate()
        .toString("dd M yyyy").toReadableIslamicDate()
}

/**
 * function to convert Islamic calendar to readable Islamic calendar
 */
fun String.toReadableIslamicDate(): String {
    // Expects exactly "day month year" separated by single spaces. Fewer parts throw
    // IndexOutOfBoundsException, and a non-numeric month throws NumberFormatException.
    val toReadDate = split(" ")
    val day = toReadDate[0]
    // Months 1 to 12 become names; any other number is printed as the number itself.
    val month = toReadDate[1].toInt().let { monthParsed: Int ->
        when (monthParsed) {
            1 -> "Muharram"
            2 -> "Safar"
            3 -> "Rabi'ul Awal"
            4 -> "Rabi'ul Akhir"
            5 -> "Jumadil Awal"
            6 -> "Jumadil Akhir"
            7 -> "Rajab"
            8 -> "Sya’ban"
            9 -> "Ramadhan"
            10 -> "Syawal"
            11 -> "Dzulqaidah"
            12 -> "Dzulhijjah"
            else -> monthParsed
        }
    }

    val year = toReadDate[2]
    // Day and year pass through unchanged, so month 9 turns "05 9 y" into "05 Ramadhan y H".
    return java.lang.String.format("%s %s %s H", day, month, year)
}

/**
 * TimeUnit conversions truncate toward zero, so 1999 ms becomes 1 second.
 */
fun Long.millisToSecond(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
fun Long.millisToMinute(): Long = TimeUnit.MILLISECONDS.toMinutes(this)
fun Long.millisToHour(): Long = TimeUnit.MILLISECONDS.toHours(this)
fun Long.millisToDay(): Long = TimeUnit.MILLISECONDS.toDays(this)
/**
 * Widening conversions saturate at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
 */
fun Long.secondToMillis(): Long = TimeUnit.SECONDS.toMillis(this)
fun Long.minuteToSecond(): Long = TimeUnit.MINUTES.toSeconds(this)
fun Long.hourToSeconds(): Long = TimeUnit.HOURS.toSeconds(this)

/**
 * Today as yyyy-MM-dd, the key format of the monthly prayer time data; read anew on every use.
 */
// Its getter would compile to getCurrentDate(), which the function above already is.
val currentDate: String
    @JvmName("currentDateKey") get() = getCurrentDate()

/**
 * Time left until this moment (epoch millis) in its largest whole unit: days, else hours, else
 * minutes. A moment already past reads as ended.
 */
fun Long.toTimeLeft(context: Context): String {
    val left = this - System.currentTimeMillis()
    return when {
        left <= 0 -> context.getString(R.string.label_program_end)
        left.millisToDay() > 0 -> "${left.millisToDay()} ${context.getString(R.string.label_day)}"
        left.millisToHour() > 0 -> "${left.millisToHour()} ${context.getString(R.string.label_hour)}"
        else -> "${left.millisToMinute()} ${context.getString(R.string.label_minute)}"
    }
}
