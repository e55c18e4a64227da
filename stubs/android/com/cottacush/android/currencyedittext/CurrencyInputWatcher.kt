// Stand-in for com.cottacush.android.currencyedittext.CurrencyInputWatcher (com.cottacush:
// CurrencyEditText, not served). It keeps the typed amount formatted as the currency prefix
// followed by the number with the locale's digit grouping (and at most maxNumberOfDecimalPlaces
// decimals after the locale's decimal separator), e.g. "Rp 25.000" for Indonesian.
package com.cottacush.android.currencyedittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyInputWatcher(
    private val editText: EditText,
    private val currencySymbol: String,
    locale: Locale,
    private val maxNumberOfDecimalPlaces: Int = 2
) : TextWatcher {
    val decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
    private val groupingFormat = DecimalFormat("#,##0", decimalFormatSymbols)
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val decimalSeparator = decimalFormatSymbols.decimalSeparator
        val typed = s.toString().removePrefix(currencySymbol)
            .filter { it.isDigit() || (it == decimalSeparator && maxNumberOfDecimalPlaces > 0) }
        val formatted = if (typed.isEmpty()) {
            currencySymbol
        } else {
            val whole = typed.substringBefore(decimalSeparator).ifEmpty { "0" }
            val decimals = if (decimalSeparator in typed) {
                decimalSeparator + typed.substringAfter(decimalSeparator)
                    .filter { it.isDigit() }.take(maxNumberOfDecimalPlaces)
            } else ""
            currencySymbol + groupingFormat.format(BigInteger(whole)) + decimals
        }
        if (formatted != s.toString()) {
            formatting = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            formatting = false
        }
    }
}
