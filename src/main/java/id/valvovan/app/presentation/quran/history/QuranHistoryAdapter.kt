/*
 * Renders each history entry as a row with a "surah - Ayat n" title, a subtitle joining the Quran
 * edition name with a relative time, and an icon chosen by quranType. Clicks and long-clicks on a
 * row are forwarded to the listener given through setupHistoryListener. Menu names and icons are
 * looked up through a new LocalRepository on every bind.
 */
package id.valvovan.app.presentation.quran.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemListQuranHistoryBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.mapper.formatDate
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onLongClick

class QuranHistoryAdapter : BaseAdapter<QuranHistoryEntity, ItemListQuranHistoryBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemListQuranHistoryBinding
        get() = ItemListQuranHistoryBinding::inflate

    override fun itemViewHolder(binding: ItemListQuranHistoryBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    interface OnQuranHistoryListener {
        fun onItemDeleted(data: QuranHistoryEntity)
        fun onItemSelected(data: QuranHistoryEntity)
    }

    /**
     * Null until setupHistoryListener is called. Until then, row taps and long presses do nothing
     * because both calls go through ?.
     */
    var listener: OnQuranHistoryListener? = null

    fun setupHistoryListener(listener: OnQuranHistoryListener) {
        this.listener = listener
    }

    inner class ViewHolder(val binding: ItemListQuranHistoryBinding) :
        BaseHolder<QuranHistoryEntity>(binding) {
        override fun bind(data: QuranHistoryEntity) {
            with(binding.root) {
                onClick { listener?.onItemSelected(data) }
                onLongClick {
                    listener?.onItemDeleted(data)
                    true
                }
            }
            // quranName is null when no menu entry matches the quranType. Otherwise a name such as
            // "X\nY" becomes "alQuran X Y".
            val repository = LocalRepository()
            // Prefix the menu name with "alQuran" unless it already contains it
            val quranName = repository.getListQuranMenu().find { it.id == data.quranType }?.name
                ?.replace("\n", " ")?.let { if (!it.contains("alQuran")) "alQuran %s".format(it) else it }
            binding.tvTitle.text = "${data.surahName} - Ayat ${data.ayah}"
            binding.tvListSurat.text =
                (binding.root.context.getString(R.string.format_dot_middle))
                    .format(quranName, timeAgo(data.createdAt))
            // Another LocalRepository is created here just for the icon lookup, separate from the
            // one used for the name.
            val image = LocalRepository().getImageByQuranType(data.quranType)
            binding.ivIcon.setImageDrawable(binding.root.context.getDrawableCompat(image))
        }
    }

    /**
     * Compares formatted day strings, not elapsed time. An entry from the current calendar day
     * shows only hour and minute ("HH:mm"). One from an earlier day of the current year shows day
     * and month ("dd MMM"). Anything older shows month and two-digit year ("MMM yy").
     */
    private fun timeAgo(createdAt: Long): String {
        val systemDate = System.currentTimeMillis()
        return when {
            formatDate(createdAt, "yyyy-MM-dd") == formatDate(
                systemDate,
                "yyyy-MM-dd"
            ) -> formatDate(createdAt, "HH:mm")

            formatDate(createdAt, "yyyy") == formatDate(systemDate, "yyyy") -> formatDate(
                createdAt,
                "dd MMM"
            )

            else -> formatDate(createdAt, "MMM yy")
        }
    }


}
