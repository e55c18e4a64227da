/*
 * Shows each banner entry as a tappable image in a RecyclerView, reporting taps to the adapter's
 * item click listener. Rows are inflated through bindingInflater and wrapped by itemViewHolder,
 * and bind then fills each row.
 */
package id.valvovan.app.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemBannerBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.BannerEntity
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.onClick

class BannerAdapter : BaseAdapter<BannerEntity, ItemBannerBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBannerBinding
        get() = ItemBannerBinding::inflate

    override fun itemViewHolder(binding: ItemBannerBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    /**
     * Declared inner so that bind can reach onItemClickListener on the enclosing adapter.
     */
    inner class ViewHolder(val binding: ItemBannerBinding) : BaseHolder<BannerEntity>(binding) {
        override fun bind(data: BannerEntity) {
            binding.ivBanner.loadAndScale(data.image)
            // The handler is set again on every bind, so a recycled row reports the entry it
            // currently shows.
            binding.ivBanner.onClick {
                onItemClickListener.invoke(data)
            }
        }
    }
}
