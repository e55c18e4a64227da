/*
 * Binds partner entries into list rows showing a name, a URL and a rounded icon, and sends taps to
 * the base adapter's item click listener. The base adapter inflates rows through bindingInflater
 * and wraps each one with itemViewHolder. ViewHolder.bind then fills one row from one
 * PartnerEntity.
 */
package id.valvovan.app.presentation.partner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemMitraBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.PartnerEntity
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick

class PartnerAdapter : BaseAdapter<PartnerEntity, ItemMitraBinding>() {
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ItemMitraBinding
        get() = ItemMitraBinding::inflate

    override fun itemViewHolder(binding: ItemMitraBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemMitraBinding) : BaseHolder<PartnerEntity>(binding) {
        override fun bind(data: PartnerEntity) = with(binding) {
            // Only the row at adapter position 0 gets an extra left margin of 16, which offsets
            // the first item from the list edge.
            if (absoluteAdapterPosition == 0) {
                root.margin(left = 16F)
            }

            // getDimension returns the dimen12 resource in pixels. The icon's current shape model
            // is copied with that radius on all four corners, then assigned back.
            val radius = root.context.resources.getDimension(R.dimen.dimen12)
            val shapeAppearanceModel = ivIcon.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(radius)
                .build()
            ivIcon.shapeAppearanceModel = shapeAppearanceModel

            // The root, the title and the icon each pass this row's data to the same listener, so
            // a tap on any of them gives the same result.
            root.onClick {
                onItemClickListener.invoke(data)
            }

            tvTitle.text = data.name
            tvUrl.text = data.url
            ivIcon.loadImage(data.image)

            tvTitle.onClick {
                onItemClickListener.invoke(data)
            }

            ivIcon.onClick {
                onItemClickListener.invoke(data)
            }
        }
    }
}
