/*
 * Binds pages of Program items into campaign cards for a paginated list, and list handling is left
 * to BasePaginateAdapter. Each holder sets up the campaign type view and loads the image cropped
 * to fill its view. Taps are forwarded to listener together with the bound Program.
 */
package id.valvovan.app.presentation.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemCampaignBinding
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.domain.base.BasePaginateAdapter
import id.valvovan.data.model.Program
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.onClick

class CampaignAdapter(
    private val cElevation: Float = 4F,
    val listener: (model: Program) -> Unit = {}
) : BasePaginateAdapter<Program, ItemCampaignBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemCampaignBinding =
        ItemCampaignBinding::inflate

    override fun itemViewHolder(binding: ItemCampaignBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemCampaignBinding) :
        BaseHolder<Program>(binding) {
        override fun bind(data: Program) = binding.run {
            campaignType.setupCampaignItemView(data)
            // A null image is replaced with an empty path, so the load is still called for every
            // item.
            ivCampaign.loadAndScale(
                data.image ?: "",
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
            // The click handler is replaced on every bind, so a recycled view reports the Program
            // it was bound to most recently.
            root.onClick {
                listener(data)
            }
        }
    }

}
