/*
 * Binds each PrayScheduleItem to a row showing the prayer's icon, title-cased name, time and
 * notification status, and passes row taps to the listener. BaseAdapter inflates rows through
 * bindingInflater and creates holders via itemViewHolder. bind first clears the status fields,
 * then fills them from the item's audio settings, then styles the row by isActive.
 */
package id.valvovan.app.presentation.pray

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.R
import id.valvovan.app.databinding.ItemSholatTimeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.loadPrayIcon
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setTint
import id.valvovan.external.extensions.toTitleCase

/**
 * Defaults to a no-op, so rows do nothing when tapped unless a listener is passed.
 */
class PrayScheduleAdapter(
    val listener: (PrayScheduleItem) -> Unit = {}
) : BaseAdapter<PrayScheduleItem, ItemSholatTimeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemSholatTimeBinding
        get() = ItemSholatTimeBinding::inflate

    override fun itemViewHolder(binding: ItemSholatTimeBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemSholatTimeBinding) :
        BaseHolder<PrayScheduleItem>(binding) {
        override fun bind(data: PrayScheduleItem) {
            // Cleared first because holders are reused. With neither audio set, the row shows no
            // status text or icon.
            binding.tvNotificationStatus.text = null
            binding.ibNotification.setImageDrawable(null)
            // With only the pre-adzan audio set, its name and icon show. With both set, the block
            // below overwrites them.
            data.notificationPreAudio?.let { audio ->
                binding.apply {
                    tvNotificationStatus.text = audio.name
                    ibNotification.setImageDrawable(
                        ivPray.context.getDrawableCompat(audio.type.mapToDrawable())
                    )
                }
            }
            // the main adzan setting takes precedence over the pre-adzan one
            data.notificationAudio?.let { audio ->
                binding.apply {
                    tvNotificationStatus.text = audio.name
                    ibNotification.setImageDrawable(
                        ivPray.context.getDrawableCompat(audio.type.mapToDrawable())
                    )
                }
            }

            binding.apply {
                // The icon is picked by the raw name; only the shown label is title-cased.
                ivPray.loadPrayIcon(data.name)
                tvPrayName.text = data.name.toTitleCase()
                tvPrayTime.text = data.time

                // The click handler is replaced on every bind, so a recycled row reports its
                // current item.
                root.onClick {
                    listener(data)
                }
            }

            // One branch tints the icon and the other clears its tint; both set both text colors.
            // A recycled holder therefore never keeps the previous row's styling.
            if (data.isActive) setNormalView() else setGrayscaleView()
        }

        /**
         * Clears any tint left by setGrayscaleView and restores the name in grey_900 and the time
         * in grey_500.
         */
        private fun setNormalView() {
            binding.apply {
                ivPray.apply {
                    clearColorFilter()
                }
                tvPrayName.setTextColor(ContextCompat.getColor(tvPrayName.context, R.color.grey_900))
                tvPrayTime.setTextColor(ContextCompat.getColor(tvPrayTime.context, R.color.grey_500))
            }
        }

        /**
         * Inactive rows show the icon, name and time in the same grey_300, as Home's past prayers
         * do, so the two lines lose their usual contrast.
         */
        private fun setGrayscaleView() {
            binding.apply {
                ivPray.setTint(ContextCompat.getColor(ivPray.context, R.color.grey_300))
                tvPrayTime.setTextColor(ContextCompat.getColor(tvPrayTime.context, R.color.grey_300))
                tvPrayName.setTextColor(ContextCompat.getColor(tvPrayName.context, R.color.grey_300))
            }
        }
    }
}
