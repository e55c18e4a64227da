/*
 * Renders each QuranHistoryEntity as a row: surah name and ayah as the title, a Quran type label
 * with a relative time, and a type-specific icon. Type name and icon are both looked up from
 * LocalRepository by the entity's quranType id. Only the tvAction view reacts to taps, forwarding
 * the row's entity to the listener.
 */
package id.valvovan.app.presentation.quran.dialog.savehistory

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemListQuranHistoryDialogBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.mapper.formatDate
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.onClick

class SaveHistoryDialogAdapter :
    BaseAdapter<QuranHistoryEntity, ItemListQuranHistoryDialogBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemListQuranHistoryDialogBinding
        get() = ItemListQuranHistoryDialogBinding::inflate

    override fun itemViewHolder(binding: ItemListQuranHistoryDialogBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemListQuranHistoryDialogBinding) :
        BaseHolder<QuranHistoryEntity>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(data: QuranHistoryEntity) {
            // The root is made non-clickable so that selection comes only from tvAction.
            binding.root.isClickable = false
            binding.tvAction.onClick {
                // The listener is read at click time, so one set after binding still works, and a
                // null listener makes the tap do nothing.
                listener?.onItemSelected(data)
            }
            // Finds the menu entry whose id matches, turns line breaks into spaces and prefixes
            // "alQuran " unless the name already contains it in any case, e.g. "Per Juz" becomes
            // "alQuran Per Juz".
            val quranType =
                LocalRepository().getListQuranMenu().find { it.id == data.quranType }?.name?.replace("\n", " ")
                    ?.let {
                        if (!it.contains("alQuran", ignoreCase = true)) "alQuran %s".format(it) else it
                    }

            binding.tvTitle.text = "%s - Ayat %s".format(data.surahName, data.ayah)
            binding.tvListSurat.text = binding.root.context.getString(R.string.format_dot_middle)
                .format(quranType, data.createdAt.timeAgo())

            // A new LocalRepository is built per bind, here and above, for each lookup.
            val quranImage = LocalRepository().getImageByQuranType(data.quranType)
            binding.ivIcon.setImageDrawable(
                binding.root.context.getDrawableCompat(quranImage)
            )
        }
    }

    /**
     * Public, so it can be set directly as well as through setupHistoryListener.
     */
    var listener: OnSaveHistoryDialogListener? = null

    fun setupHistoryListener(listener: OnSaveHistoryDialogListener) {
        this.listener = listener
    }

    interface OnSaveHistoryDialogListener {
        fun onItemSelected(data: QuranHistoryEntity)
    }

    /**
     * Compares formatted calendar strings instead of elapsed time. A timestamp from today shows
     * "HH:mm". One from an earlier day this year shows "dd MMM". Anything older shows "MMM yy".
     */
    private fun Long.timeAgo(): String {
        val currentTime = System.currentTimeMillis()
        val currentFormat = formatDate(currentTime, "yyyy-MM-dd")
        val inputFormat = formatDate(this, "yyyy-MM-dd")

        return when {
            currentFormat == inputFormat -> formatDate(this, "HH:mm")
            formatDate(this, "yyyy") == formatDate(currentTime, "yyyy") -> formatDate(this, "dd MMM")
            else -> formatDate(this, "MMM yy")
        }
    }
}
