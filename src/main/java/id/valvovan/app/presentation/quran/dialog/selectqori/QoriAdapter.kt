/*
 * Shows qori options in a RecyclerView list, with rows inflated through bindingInflater and
 * wrapped by itemViewHolder. Binding fills name, location and image, and shows a check mark on the
 * row whose code equals the code given at construction. Tapping a row passes its entity to
 * onItemClickListener.
 */
package id.valvovan.app.presentation.quran.dialog.selectqori

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionQoriBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class QoriAdapter(private val selectedQoriCode: String = "") :
    BaseAdapter<QoriEntity, ItemOptionQoriBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemOptionQoriBinding
        get() = ItemOptionQoriBinding::inflate

    override fun itemViewHolder(binding: ItemOptionQoriBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemOptionQoriBinding) :
        BaseHolder<QoriEntity>(binding) {

        override fun bind(data: QoriEntity) {
            // The listener is set on every bind, so a recycled row reports the item it currently
            // shows.
            binding.root.onClick {
                onItemClickListener(data)
            }

            binding.tvContent.text = data.name
            binding.tvDesc.text = data.location
            // This is evaluated on every bind, so the check mark follows the item and not the
            // recycled view.
            binding.ivCheck.showIf(data.code == selectedQoriCode)
            binding.ivQori.loadAndScale(data.image)
        }
    }
}
