/*
 * A RecyclerView adapter shows HijrDateCalculationEntity choices in the notification-type row
 * layout. Each row hides the icon and title and shows the entity's title as the subtitle. A done
 * mark appears on the row equal to the active entity given at construction. Row taps go to the
 * base adapter's onItemClickListener with that row's entity.
 */
package id.valvovan.app.presentation.pray.dialog.calculation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemNotificationTypeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.model.HijrDateCalculationEntity
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class HijrDateCalculationAdapter(
    private val activeState: HijrDateCalculationEntity
) : BaseAdapter<HijrDateCalculationEntity, ItemNotificationTypeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemNotificationTypeBinding
        get() = ItemNotificationTypeBinding::inflate

    override fun itemViewHolder(binding: ItemNotificationTypeBinding): RecyclerView.ViewHolder = ViewHolder(binding)

    inner class ViewHolder(val binding: ItemNotificationTypeBinding) : BaseHolder<HijrDateCalculationEntity>(binding) {
        override fun bind(data: HijrDateCalculationEntity) {
            binding.apply {
                root.onClick { onItemClickListener(data) }

                ivIcon.gone()
                tvTitle.gone()
                // This is evaluated on every bind, so a recycled row's mark is reset for its new
                // entity; equality follows the entity's equals.
                tvDoneMark.showIf(activeState == data)

                // The subtitle is restyled to stand in for the hidden title.
                tvSubTitle.apply {
                    text = data.title
                    textSize = 14f
                    margin(top = 20f, bottom = 20f)
                    setTextColor(context.getColorCompat(R.color.grey_900))
                }
            }
        }
    }
}
