/*
 * Displays payment instructions as rows, each with a title and an HTML body in a WebView that a
 * button expands and collapses. BaseAdapter builds each row with bindingInflater and wraps it
 * through itemViewHolder, and the holder's bind then fills in one Instruction.
 */
package id.valvovan.app.presentation.payment.guideline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemPaymentInstructionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.Instruction
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class PaymentGuidelineAdapter(
    val listener: (Instruction) -> Unit = {}
) : BaseAdapter<Instruction, ItemPaymentInstructionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemPaymentInstructionBinding =
        ItemPaymentInstructionBinding::inflate

    override fun itemViewHolder(binding: ItemPaymentInstructionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    class ViewHolder(val binding: ItemPaymentInstructionBinding) :
        BaseHolder<Instruction>(binding) {

        override fun bind(data: Instruction) {
            with(binding) {
                // The expanded flag starts from the WebView's current visibility, so a recycled
                // row keeps the state an earlier item left. The click closure then captures and
                // flips this local flag.
                var isExpand = wvContent.visibility == View.VISIBLE
                tvTitle.text = data.title
                ibExpand.onClick {
                    wvContent.showIf(!isExpand)
                    // The icon is picked from the state before the flip: a collapsed row turns
                    // expanded and shows the up arrow, and an expanded row shows the down arrow.
                    ibExpand.setImageDrawable(
                        root.context.getDrawableCompat(
                            if (isExpand) R.drawable.ic_baseline_keyboard_arrow_down_24
                            else R.drawable.ic_baseline_keyboard_arrow_up_24
                        )
                    )
                    isExpand = !isExpand
                }
                // trimIndent strips the shared leading whitespace from the HTML, and the body is
                // then loaded as UTF-8 HTML with no base URL.
                wvContent.loadData(data.body.trimIndent(), "text/html; charset=UTF-8", null)
            }
        }

    }

}
