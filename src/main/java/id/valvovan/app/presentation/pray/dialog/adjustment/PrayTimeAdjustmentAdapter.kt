/*
 * Renders each prayer time as a settings row with its title-cased name, its time as HH:mm, an icon
 * and the label for its adjustment. Adjustments are kept apart from the items and matched by name
 * when a row is bound. For that reason, replacing or editing them redraws every row.
 */
package id.valvovan.app.presentation.pray.dialog.adjustment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemSettingBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.model.PrayTimeAdj
import id.valvovan.data.model.getAdjTitle
import id.valvovan.external.extensions.loadPrayIcon
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.toTitleCase

class PrayTimeAdjustmentAdapter : BaseAdapter<PrayTimeEntity, ItemSettingBinding>() {

    private val adjustments = arrayListOf<PrayTimeAdj>()

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemSettingBinding get() =
        ItemSettingBinding::inflate

    inner class ViewHolder(val binding: ItemSettingBinding) : BaseHolder<PrayTimeEntity>(binding) {

        override fun bind(data: PrayTimeEntity) {
            with(binding) {
                // A prayer with no matching adjustment is shown with value 0.
                val adj = adjustments.firstOrNull {
                    data.name == it.name
                }?.value ?: 0
                root.onClick { onItemClickListener(data) }
                tvTitle.text = data.name.toTitleCase()
                tvSubtitle.text = data.datetime.toString("HH:mm")
                ivIcon.loadPrayIcon(data.name)
                tvRightText.text = getAdjTitle(adj)
                // Runs after the time is written, so a row whose id is "default" shows "-:-"
                // instead of a time.
                if (data.id == "default") tvSubtitle.text = "-:-"
            }
        }
    }

    /**
     * Copies the entries into the adapter's own list, replacing any earlier set. The entries
     * themselves stay shared with the caller, so changes made to them show on the next bind.
     */
    fun addAdjustments(data: List<PrayTimeAdj>) {
        this.adjustments.clear()
        this.adjustments.addAll(data)
        notifyDataSetChanged()
    }
    fun adjustItem(data: PrayTimeAdj) {
        // Rows are matched to adjustments by name when bound, so all rows are refreshed, and
        // every entry with this name is updated.
        adjustments.forEach { adj ->
            if (adj.name == data.name) {
                adj.value = data.value
            }
        }
        notifyDataSetChanged()
    }

    override fun itemViewHolder(binding: ItemSettingBinding): RecyclerView.ViewHolder = ViewHolder(binding)
}
