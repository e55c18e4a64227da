/*
 * Recycler adapter that shows each CityEntity as a clickable option row. The base adapter inflates
 * ItemOptionBinding through bindingInflater and gets its holder from itemViewHolder.
 */
package id.valvovan.app.presentation.location

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.CityEntity
import id.valvovan.external.extensions.toTitleCase
import id.valvovan.external.extensions.onClick

class CityAdapter : BaseAdapter<CityEntity, ItemOptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
        get() = ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClickListener.
     */
    inner class ViewHolder(val binding: ItemOptionBinding) :
        BaseHolder<CityEntity>(binding) {

        override fun bind(data: CityEntity) {
            binding.apply {
                tvContent.apply {
                    // Only the displayed name is title-cased; the click passes back the whole
                    // entity unchanged.
                    text = data.name.toTitleCase()
                    onClick { onItemClickListener.invoke(data) }
                }
            }
        }
    }
}
