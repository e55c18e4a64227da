/*
 * Renders each AdjustmentData as a single-line row in the notification-type item layout. Each row
 * hides the icon and title and shows only the subtitle text. A done mark appears on any row whose
 * value equals that of activeState. Row clicks go to onItemClickListener from BaseAdapter, which
 * the owning dialog sets through setItemCallback.
 */
package id.valvovan.app.presentation.pray.dialog.adjustment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.R
import id.valvovan.app.databinding.ItemNotificationTypeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.model.AdjustmentData
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class HijrDateAdjustmentAdapter(
    private val activeState: AdjustmentData,
) : BaseAdapter<AdjustmentData, ItemNotificationTypeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemNotificationTypeBinding
        get() = ItemNotificationTypeBinding::inflate

    override fun itemViewHolder(binding: ItemNotificationTypeBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemNotificationTypeBinding) :
        BaseHolder<AdjustmentData>(binding) {

        override fun bind(data: AdjustmentData) {
            with(binding) {
                root.onClick {
                    onItemClickListener(data)
                }

                // Rows are matched by value, not by instance, so every item sharing the active
                // value is marked.
                tvDoneMark.showIf(data.value == activeState.value)
                ivIcon.gone()
                tvTitle.gone()
                // Size, margins and colour are set on every bind, so a recycled holder always
                // looks the same.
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
