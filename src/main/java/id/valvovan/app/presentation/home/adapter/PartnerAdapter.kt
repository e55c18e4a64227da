/*
 * Displays partner entries as rows with a rounded icon and a name, reporting taps to the adapter's
 * item click listener. Rows are inflated through bindingInflater and wrapped by itemViewHolder,
 * and bind then shapes the icon, fills the text and image, and attaches the click handlers.
 */
package id.valvovan.app.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemMitraHomeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.onClick

class PartnerAdapter: BaseAdapter<PartnerEntity, ItemMitraHomeBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemMitraHomeBinding
        get() = ItemMitraHomeBinding::inflate

    override fun itemViewHolder(binding: ItemMitraHomeBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding : ItemMitraHomeBinding): BaseHolder<PartnerEntity>(binding) {
        override fun bind(data: PartnerEntity) {
            with(binding) {
                // getDimension returns this resource in pixels for the current screen density, and
                // that value rounds all four corners of the icon.
                val cornerLeft = binding.root.context.resources.getDimension(R.dimen.dimen12)
                ivIcon.shapeAppearanceModel = ivIcon.shapeAppearanceModel
                    .toBuilder()
                    .setAllCornerSizes(cornerLeft)
                    .build()
                // The root, title and icon all get the same handler, so a tap on any of them
                // reports this entry. The handlers are set again on every bind, so a recycled row
                // reports its current entry.
                root.onClick {
                    onItemClickListener(data)
                }
                tvTitle.text = data.name
                ivIcon.loadImage(data.image)
                tvTitle.onClick {
                    onItemClickListener(data)
                }
                ivIcon.onClick {
                    onItemClickListener(data)
                }
            }
        }
    }

}
