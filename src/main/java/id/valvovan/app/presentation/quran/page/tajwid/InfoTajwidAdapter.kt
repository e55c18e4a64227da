/*
 * Lists the entries of one tajwid item as rows of title and description, and each row passes its
 * clicks to the inherited click listener. Only row 0 gets view type 0. onCreateViewHolder uses
 * that type to decide whether to show the badge, and colours it from the hex string given by
 * setColor.
 */
package id.valvovan.app.presentation.quran.page.tajwid

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemTajwidBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TajwidData
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class InfoTajwidAdapter : BaseAdapter<Any, ItemTajwidBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemTajwidBinding = ItemTajwidBinding::inflate
    /**
     * Color.parseColor reads this when each row is created, so setColor must supply a parseable
     * colour before rows are laid out.
     */
    private var cardColor = ""

    inner class ViewHolder(val binding: ItemTajwidBinding) : BaseHolder<TajwidData>(binding) {
        override fun bind(data: TajwidData) = binding.run {
            root.onClick { onItemClickListener(data) }
            tvTitle.text = data.title
            tvDescription.text = data.description
        }
    }

    override fun itemViewHolder(binding: ItemTajwidBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = bindingInflater.invoke(inflater, parent, false)

        // The colour badge is only shown on the first row
        binding.viewBadge.showIf(viewType == 0)
        binding.viewBadge.setCardBackgroundColor(Color.parseColor(cardColor))
        return itemViewHolder(binding)
    }

    fun setColor(color: String) {
        this.cardColor = color
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0, 1 and 2 give types 0, 1 and 1, so a holder with a badge is only ever reused
        // for the first row.
        return when (position) {
            0 -> 0
            else -> 1
        }
    }
}
