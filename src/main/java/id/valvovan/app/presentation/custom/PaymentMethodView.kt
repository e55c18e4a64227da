/*
 * A single card that shows the chosen payment method. setPaymentMethod loads its image and name
 * and switches the trailing control from the next arrow to the change action.
 * onChoosePaymentListener wires a click on the whole card.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import id.valvovan.app.databinding.LayoutPaymentMethodBinding
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show

class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val binding: LayoutPaymentMethodBinding =
        LayoutPaymentMethodBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    /**
     * Clicking anywhere on the root calls the listener. It receives the title view and that view's
     * text as read at the moment of the click.
     */
    fun onChoosePaymentListener(listener: (View, String) -> Unit = { _, _ -> }) {
        binding.apply {
            root.onClick {
                listener(tvTitle, tvTitle.text.toString())
            }
        }
    }

    fun setPaymentMethod(
        paymentMethod: PaymentMethod,
    ) {
        binding.apply {
            ivPaymentMethod.loadImage(paymentMethod.image)
            tvPaymentMethod.text = paymentMethod.name
            // Once a method has been set, the change action replaces the next arrow.
            tvActionChange.show()
            ivNext.gone()
        }
    }
}
