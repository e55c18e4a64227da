/*
 * Focus listener that restyles a card's outline by setting a 1dp stroke on every focus change. The
 * stroke is red whenever the listener was built with isError true; otherwise it is teal while
 * focused and grey when focus is lost.
 */
package id.valvovan.app.presentation.listener

import android.view.View

import com.google.android.material.card.MaterialCardView

import id.valvovan.app.R
import id.valvovan.external.extensions.dp2px
import id.valvovan.external.extensions.getColorCompat

class EditTextFocusListener(
    private val cardView: MaterialCardView,
    private val isError: Boolean = false
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        cardView.strokeWidth = cardView.context.dp2px(1)
        cardView.setStrokeColor(
            cardView.context.getColorCompat(
                if (isError) R.color.red
                else {
                    if (hasFocus) R.color.teal_300
                    else R.color.grey_50
                }
            )
        )
    }
}
