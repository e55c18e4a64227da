/*
 * Turns numbers and strings into display text: Eastern Arabic digits, hizb fractions, byte sizes,
 * currency, title case, HTML and web URIs. The functions are independent, except that toCurrency
 * calls currencyFormat.
 */
package id.valvovan.external.extensions

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.text.DecimalFormat
import java.util.regex.Pattern

fun Int.asArabic(): String {
    val chars = ArrayList<Char>()
    val arabic = toString()
    for (c in arabic.indices) {
        // Any char that is not 1–9 becomes '٠', including '0' and a minus sign, so -12 gives
        // "٠١٢".
        when (arabic[c]) {
            '1' -> chars.add('١')
            '2' -> chars.add('٢')
            '3' -> chars.add('٣')
            '4' -> chars.add('٤')
            '5' -> chars.add('٥')
            '6' -> chars.add('٦')
            '7' -> chars.add('٧')
            '8' -> chars.add('٨')
            '9' -> chars.add('٩')
            else -> chars.add('٠')
        }
    }
    // The list prints as "[١, ٢]", and stripping the brackets, commas and spaces leaves "١٢".
    return chars.toString().replace("[", "")
            .replace("]", "")
            .replace(",", "")
            .replace(" ", "")
}

/**
 * 3.0 gives "3" and 2.25 gives "2¼".
 */
fun Double.asHizb(): String =
        if (this == 0.0) "-" else toString()
                .replace(".0", "")
                .replace(".25", "¼")
                .replace(".5", "½")
                .replace(".75", "¾")

fun Double.bytesFormat() = when {
    // The thresholds are binary, and %.0f rounds half up, so 1536.0 gives "2 kB".
    this >= 1024.0 * 1024.0 * 1024.0 -> "%.1f GB".format(this / (1024.0 * 1024.0 * 1024.0))
    this >= 1024.0 * 1024.0 -> "%.1f MB".format(this / (1024.0 * 1024.0))
    this >= 1024.0 -> "%.0f kB".format(this / 1024.0)
    else -> "$this bytes"
}

fun String.toWebUri(): Uri {
    var processedUrl = this
    if (!processedUrl.startsWith("http://") && !processedUrl.startsWith("https://")) {
        processedUrl = "https://$processedUrl"
    }
    return Uri.parse(processedUrl)
}

fun String.asHtml(): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }

fun String.toTitleCase(): String {
    var firstLetter = true
    val builder = StringBuilder(this)
    for (i in builder.indices) {
        val c = builder[i]
        // Whitespace and '.' start a new word, so "hello.WORLD foo" becomes "Hello.World Foo".
        if (firstLetter && !Character.isWhitespace(c)) {
            builder.setCharAt(i, Character.toTitleCase(c))
            firstLetter = false
        } else if (Character.isWhitespace(c) || c == '.') {
            firstLetter = true
        } else {
            builder.setCharAt(i, Character.toLowerCase(c))
        }
    }
    return builder.toString()
}

fun String.removeFootnote(): String {
    var text = this

    val pattern = Pattern.compile("\\d+\\)")
    val regex = "\\d+\\)".toRegex()
    val matcher = pattern.matcher(text)

    if (regex.containsMatchIn(text)) {
        while (matcher.find()) {
            // Matcher positions refer to the original string
            val footnote = this.substring(matcher.start(), matcher.end())
            // Each marker such as "2)" is removed everywhere in text, so "a1) b2)" becomes "a b".
            text = text.replace(footnote, "")
        }
    }

    return text
}

fun Float.roundToOneDigit(): String = "%.1f".format(this)

fun currencyFormat(amount: String): String {
    val formatter = DecimalFormat("###,###,##0")
    return formatter.format(amount.toDouble())
}

fun String.toCurrency(currency: String = "Rp "): String {
    // Other inputs are formatted with grouping, so "1500" gives "Rp 1,500" in an English locale.
    if (this == "0") {
        return "${currency}0"
    }
    val idr = currencyFormat(this)
    return "$currency$idr"
}

fun String?.orDash(): String = this ?: "-"
