/*
 * Shows donation amounts as selectable cards and tracks the one the user picked. A click reports
 * the amount to the listener, stores it as the selection and redraws every row. bind highlights a
 * row when its amount equals the stored one, so the selection is kept by value, not by position.
 * resetView clears the value for a fresh pick.
 */
package id.valvovan.app.presentation.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemNominalInfaqBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.tint
import id.valvovan.external.extensions.toCurrency

class DonationAmountAdapter(
    val listener : (Int) -> Unit = {}
) : BaseAdapter<Int, ItemNominalInfaqBinding>() {

    // Holds the selected amount itself, -1 when nothing is selected
    var mSelectedNominal = -1

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemNominalInfaqBinding
        get() = ItemNominalInfaqBinding::inflate

    override fun itemViewHolder(binding: ItemNominalInfaqBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    fun resetView(){
        mSelectedNominal = -1
        notifyDataSetChanged()
    }

    fun getSelectedNominal(): Int {
        return mSelectedNominal
    }

    inner class ViewHolder(val binding: ItemNominalInfaqBinding) : BaseHolder<Any?>(binding) {

        override fun bind(data: Any?) {
            // Items reach the holder untyped, so the cast assumes every item is an Int amount, as
            // the adapter's type parameter declares.
            bind(data as Int)
        }

        fun bind(data: Int) = with(binding) {

            tvNominal.text = data.toString().toCurrency()

            // The listener runs before the selection is stored, so inside it getSelectedNominal
            // still returns the previous amount, or -1.
            binding.root.onClick {
                listener.invoke(data)
                setSelectedNominal(data)
                // A full refresh is needed because this row cannot tell which row loses the
                // highlight, so each visible row rebinds and works out its colours again.
                notifyDataSetChanged()
            }

            val context = root.context
            // Both branches set all three views because recycled rows keep what the last bind
            // left. Two rows with equal amounts would both appear selected.
            if (mSelectedNominal == data) {
                root.setCardBackgroundColor(context.getColorCompat(R.color.teal_300))
                val drawable = context
                    .getDrawableCompat(R.drawable.ic_baseline_check_24)
                    ?.tint(context.getColorCompat(R.color.white))
                ivNominal.setImageDrawable(drawable)
                tvNominal.setTextColor(context.getColorCompat(R.color.white))

            } else {
                root.setCardBackgroundColor(context.getColorCompat(R.color.grey_50))
                ivNominal.setImageDrawable(context.getDrawableCompat(R.drawable.ic_outline_how_to_vote_colored))
                tvNominal.setTextColor(context.getColorCompat(R.color.grey_900))
            }
        }

        internal fun setSelectedNominal(data : Int){
            mSelectedNominal = data
        }
    }
}
