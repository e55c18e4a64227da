/*
 * Lists surahs as text rows labelled with each surah's id and transliteration, and passes a tapped
 * surah to the inherited item click listener. Calling updateStartSurahId stores a start surah and
 * redraws every row, so each row can then be dimmed and disabled by comparing its id with that
 * start.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.external.extensions.onClick

class SurahAdapter : BaseAdapter<QuranSurahEntity, ItemOptionBinding>() {

    /**
     * A value of -1 means no start surah is set, and bind then leaves alpha and enabled state
     * untouched.
     */
    var startSurahId = -1

    /**
     * Triggers a full redraw because the new start can change how any row looks.
     */
    fun updateStartSurahId(surahId: Int) {
        this.startSurahId = surahId
        notifyDataSetChanged()
    }

    override val bindingInflater
            : (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding get() {
        return ItemOptionBinding::inflate
    }

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemOptionBinding)
        : BaseHolder<QuranSurahEntity>(binding) {

        override fun bind(data: QuranSurahEntity) {
            binding.tvContent.run {
                // Surahs up to the start surah are shown dimmed and cannot be picked
                if (startSurahId != -1) {
                    // For example, with a start of 5, surahs 1 to 5 are disabled and surah 6
                    // onward stay enabled.
                    val disabled = data.id <= startSurahId
                    alpha = if (disabled) 0.3f else 1.0f
                    isEnabled = !disabled
                    isClickable = !disabled
                }

                text = String.format(context.getString(R.string.format_period_middle),
                        data.id, data.transliteration)

                onClick {
                    onItemClickListener.invoke(data)
                }
            }
        }
    }

}
