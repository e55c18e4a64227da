// Stand-in for the helpers of com.cottacush:CurrencyEditText (not served) that NominalEditText,
// built on that library's view, calls from its own package: the locale from a language tag, the
// version check, and reading an amount back from its formatted text.
package id.valvovan.app.presentation.custom

import android.os.Build
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun isLollipopAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun getLocaleFromTag(localeTag: String): Locale = Locale.forLanguageTag(localeTag)

/**
 * "Rp 25.000" with the prefix "Rp " and grouping "." gives 25000. A text with no digits (empty, or
 * the prefix alone) is an amount of 0.
 */
fun parseMoneyValueWithLocale(
    locale: Locale,
    money: String,
    groupingSeparator: String,
    currencySymbolPrefix: String
): Number {
    val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
    val number = money.removePrefix(currencySymbolPrefix).replace(groupingSeparator, "")
        .filter { it.isDigit() || it == decimalSeparator }
    if (number.none { it.isDigit() }) return 0L
    return NumberFormat.getInstance(locale).parse(number) ?: 0L
}
