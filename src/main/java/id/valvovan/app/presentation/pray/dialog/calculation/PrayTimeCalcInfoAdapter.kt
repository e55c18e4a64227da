/*
 * Read-only adapter that shows each prayer time calculation method's name and description in the
 * notification-type row layout. Unlike PrayTimeCalculationAdapter, it sets no click handler and no
 * done mark. It hides the icon and the divider, and sets the title and subtitle size and the
 * subtitle color itself.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemNotificationTypeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.gone

class PrayTimeCalcInfoAdapter :
    BaseAdapter<PrayTimeCalculationEntity, ItemNotificationTypeBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationTypeBinding get() =
        { inflater, parent, attachToParent ->
            ItemNotificationTypeBinding.inflate(inflater, parent, attachToParent)
        }

    override fun itemViewHolder(binding: ItemNotificationTypeBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemNotificationTypeBinding) :
        BaseHolder<PrayTimeCalculationEntity>(binding) {
        // Sizes go through TextView's float setter, which takes scaled pixels, so they follow the
        // user's font scale. They and the color are reapplied on every bind, so a recycled row
        // never keeps styling from another item.
        override fun bind(data: PrayTimeCalculationEntity) {
            binding.run {
                ivIcon.gone()
                viewHorizontalDivider.gone()
                tvTitle.apply {
                    textSize = 16f
                    text = data.name
                }
                tvSubTitle.apply {
                    textSize = 14f
                    setTextColor(context.getColorCompat(R.color.grey_900))
                    text = data.desc
                }
            }
        }

    }
}
