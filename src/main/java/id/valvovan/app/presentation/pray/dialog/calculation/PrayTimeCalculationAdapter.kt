/*
 * Selectable adapter for prayer time calculation methods that marks the active method and forwards
 * taps through onItemClickListener. Each row shows a name and a description. activeState is fixed
 * when the adapter is built, so a different selection is shown only by a new adapter.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemNotificationTypeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class PrayTimeCalculationAdapter(val activeState: PrayTimeCalculationEntity) :
    BaseAdapter<PrayTimeCalculationEntity, ItemNotificationTypeBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationTypeBinding get() =
        { inflater, parent, attachToParent ->
            ItemNotificationTypeBinding.inflate(inflater, parent, attachToParent)
        }

    override fun itemViewHolder(binding: ItemNotificationTypeBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemNotificationTypeBinding) :
        BaseHolder<PrayTimeCalculationEntity>(binding) {
        override fun bind(data: PrayTimeCalculationEntity) {
            binding.run {
                // The handler is set again on each bind, replacing the one from the row's earlier
                // item, so a tap always reports the item now shown.
                root.onClick { onItemClickListener.invoke(data) }
                ivIcon.gone()
                // The == check calls equals rather than comparing identity, so the active entry
                // may be a separate instance from the listed one.
                tvDoneMark.showIf(activeState == data)
                tvTitle.text = data.name
                tvSubTitle.text = data.desc
            }
        }
    }
}
