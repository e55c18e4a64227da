/*
 * A numeric input field that keeps a currency prefix in front of the typed amount and formats it
 * through a CurrencyInputWatcher built from three values: prefix, locale and maximum decimal
 * places. Styled attributes seed those values in init, and each public setter replaces one and
 * then rebuilds the watcher, because the watcher only gets the values it was constructed with.
 * Focus changes detach or reattach the watcher and add or clear a bare prefix. The selection
 * override keeps the caret out of the prefix. Both numeric getters pass the displayed text, the
 * watcher's grouping separator and the prefix to parseMoneyValueWithLocale.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import com.cottacush.android.currencyedittext.CurrencyInputWatcher
import com.google.android.material.textfield.TextInputEditText
import id.valvovan.app.R
import id.valvovan.external.extensions.logDebug
import java.math.BigDecimal
import java.util.Locale

class NominalEditText @JvmOverloads constructor(
    mContext: Context, attributeSet: AttributeSet?
) : TextInputEditText(mContext, attributeSet) {

    /**
     * Stays the device default unless a non-blank locale tag attribute is read on Lollipop or
     * later, or setLocale is called.
     */
    private var locale: Locale = Locale.getDefault()

    private lateinit var currencySymbolPrefix: String
    /**
     * Assigned in the try block of init before anything reads it, and falls back to 2 when the
     * attribute is absent.
     */
    private var maxDP: Int
    private lateinit var textWatcher: CurrencyInputWatcher

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        val styledAttrs: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.CurrencyEditText, 0, 0
        )

        // Attribute indices: 0 currency symbol, 1 locale tag, 2 max decimal places, 3 symbol as hint
        try {
            currencySymbolPrefix = styledAttrs.getString(0) ?: ""
            val localeTag = styledAttrs.getString(1)
            val useCurrencySymbolAsHint = styledAttrs.getBoolean(3, false)
            maxDP = styledAttrs.getInt(2, 2)
            // A trailing space separates the symbol from the digits, for example "Rp" becomes "Rp
            // ", while a blank symbol gives an empty prefix.
            currencySymbolPrefix =
                if (currencySymbolPrefix.isNotBlank()) "$currencySymbolPrefix " else ""
            if (useCurrencySymbolAsHint) {
                hint = currencySymbolPrefix
            }

            if (isLollipopAndAbove() && !localeTag.isNullOrBlank()) {
                locale = getLocaleFromTag(localeTag)
            }

        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            styledAttrs.recycle()
        }

        // The watcher is built only after the try block, so it sees the final prefix, locale and
        // maxDP.
        textWatcher = CurrencyInputWatcher(
            this, currencySymbolPrefix, locale, maxDP
        )
        addTextChangedListener(textWatcher)
    }

    fun setLocale(locale: Locale) {
        this.locale = locale
        invalidateTextWatcher()
    }

    fun setLocale(localeTag: String) {
        locale = getLocaleFromTag(localeTag)
        invalidateTextWatcher()
    }

    fun setCurrencySymbol(currencySymbol: String, useCurrencySymbolAsHint: Boolean = false) {
        // Unlike init, this always appends a space, so a blank symbol gives a one-space prefix.
        currencySymbolPrefix = "$currencySymbol "
        if (useCurrencySymbolAsHint) {
            hint = currencySymbolPrefix
        }
        invalidateTextWatcher()
    }

    fun setMaxNumberOfDecimalDigits(maxDP: Int) {
        this.maxDP = maxDP
        invalidateTextWatcher()
    }

    /**
     * The old watcher must be removed before the field is reassigned, because removal matches this
     * exact reference, and otherwise both watchers would react to edits.
     */
    private fun invalidateTextWatcher() {
        removeTextChangedListener(textWatcher)
        textWatcher = CurrencyInputWatcher(
            this,
            currencySymbolPrefix,
            locale,
            maxDP
        )
        addTextChangedListener(textWatcher)
    }

    fun getNumericValue(): Long {
        val currencySymbolPrefixed = text.toString()
        // The separator comes from the active watcher, so parsing uses the same grouping character
        // that formatting inserted.
        val groupingSeparator = textWatcher.decimalFormatSymbols.groupingSeparator.toString()
        val num = parseMoneyValueWithLocale(
            locale,
            currencySymbolPrefixed,
            groupingSeparator,
            currencySymbolPrefix
        )
        logDebug("getNumericValue Eksepsi $num")
        return num.toLong()
    }

    fun getNumericValueBigDecimal(): BigDecimal {
        val currencySymbolPrefixed = text.toString()
        val groupingSeparator = textWatcher.decimalFormatSymbols.groupingSeparator.toString()
        val parsedAmount = parseMoneyValueWithLocale(
            locale,
            currencySymbolPrefixed,
            groupingSeparator,
            currencySymbolPrefix
        ).toString()
        // The parsed result is converted through its string form into a BigDecimal.
        return parsedAmount.toBigDecimal()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Each programmatic set moves the caret to the end, for example setText("Rp ") leaves it
        // at index 3.
        getText()?.let { setSelection(it.length) }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // Removing first means the add never registers the same watcher twice.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
            if (getText().toString().isEmpty()) {
                // An empty field gets the prefix on focus, so typing starts after it.
                setText(currencySymbolPrefix)
            }
        } else {
            // Once focus is lost, text set on the field is no longer passed through the watcher.
            removeTextChangedListener(textWatcher)
            // if there's only currency symbol, then remove currency symbol
            val text: String = getText().toString()
            // Only a bare prefix is cleared, so "Rp 5" stays as it is.
            if (text == currencySymbolPrefix) {
                setText("")
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // May be called by the superclass constructor before the prefix is set
        if (!::currencySymbolPrefix.isInitialized) return
        // With prefix "Rp " of length 3 and text "Rp 50", a tap at index 1 moves the caret to 3.
        // The length check skips empty or shorter text, so setSelection stays within bounds.
        if (selEnd < currencySymbolPrefix.length
            && getText().toString().length >= currencySymbolPrefix.length
        ) {
            setSelection(currencySymbolPrefix.length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
