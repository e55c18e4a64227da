/*
 * Shows each province as one option row whose text is the province name in title case. Tapping a
 * row passes that province to the adapter's onItemClickListener. The adapter builds each row by
 * inflating ItemOptionBinding through bindingInflater and wrapping it with itemViewHolder into the
 * inner ViewHolder.
 */
package id.valvovan.app.presentation.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.ProvinceEntity
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.toTitleCase

class ProvinceAdapter : BaseAdapter<ProvinceEntity, ItemOptionBinding>() {

    inner class ViewHolder(val binding: ItemOptionBinding) :
        BaseHolder<ProvinceEntity>(binding) {

        override fun bind(data: ProvinceEntity) {
            with(binding) {
                tvContent.apply {
                    text = data.name.toTitleCase()
                    // The click lambda captures the data passed to this bind call, so a recycled
                    // row reports the province it shows now.
                    onClick { onItemClickListener(data) }
                }
            }
        }
    }

    /**
     * Matches the generated ItemOptionBinding.inflate signature of inflater, parent and attach
     * flag.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemOptionBinding get() =
        ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)
}
