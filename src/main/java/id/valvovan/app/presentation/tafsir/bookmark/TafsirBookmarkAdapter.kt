/*
 * Turns bookmark entities into list rows for the bookmark screen. Each row shows the surah number,
 * a title built from the surah name, ayah and 1-based line, and a line with the tafsir name and a
 * compact timestamp. Taps and long-presses are passed to a listener that the activity sets through
 * setupHistoryListener. Row inflation and view-holder creation come from the overrides that
 * BaseAdapter calls.
 */
package id.valvovan.app.presentation.tafsir.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemTafsirHistoryBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.mapper.formatDate
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onLongClick

class TafsirBookmarkAdapter : BaseAdapter<TafsirBookmarkEntity, ItemTafsirHistoryBinding>() {

    /**
     * The listener is nullable, so rows bound before it is set ignore clicks.
     */
    var listener: TafsirBookmarkListener? = null

    override val bindingInflater
            : (LayoutInflater, ViewGroup, Boolean) -> ItemTafsirHistoryBinding
        get() = ItemTafsirHistoryBinding::inflate

    override fun itemViewHolder(binding: ItemTafsirHistoryBinding)
            : RecyclerView.ViewHolder = ViewHolder(binding)

    fun setupHistoryListener(listener: TafsirBookmarkListener) {
        this.listener = listener
    }

    // Same day shows the time, same year the day and month, otherwise month and year
    private fun timeAgo(createdAt: Long): String {
        // The current time is read once, so all three comparisons use the same instant. For
        // example, an entry from yesterday in the same year gives different "yyyy-MM-dd" strings
        // but equal "yyyy" strings, so it is shown as "dd MMM".
        val nowAt = System.currentTimeMillis()
        return if (formatDate(createdAt, "yyyy-MM-dd")
            == formatDate(nowAt, "yyyy-MM-dd")
        ) {
            formatDate(createdAt, "HH:mm")
        } else if (formatDate(createdAt, "yyyy")
            == formatDate(nowAt, "yyyy")
        ) {
            formatDate(createdAt, "dd MMM")
        } else {
            formatDate(createdAt, "MMM yy")
        }
    }

    inner class ViewHolder(
        val binding: ItemTafsirHistoryBinding
    ) : BaseHolder<TafsirBookmarkEntity>(binding) {

        override fun bind(data: TafsirBookmarkEntity) = with(binding) {

            root.onClick { listener?.onItemSelected(data) }

            // Returning true marks the long-press as handled, in line with Android's long-click
            // contract.
            root.onLongClick { listener?.onItemDeleted(data); true }

            tvNomorSurat.text = data.surahId.toString()
            tvTitle.text = String.format(
                "%s - Ayat %s (Baris %s)",
                data.surahName,
                data.ayah,
                data.paragraphIndex + 1
            )

            // The resource pattern takes two arguments: the tafsir name and the timeAgo text.
            tvListSurat.text = String.format(
                root.context.getString(R.string.format_dot_middle),
                data.tafsirName,
                timeAgo(data.createdAt)
            )
        }
    }
}
