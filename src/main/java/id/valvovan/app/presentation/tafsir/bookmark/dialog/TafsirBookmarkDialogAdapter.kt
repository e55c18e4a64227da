/*
 * Binds tafsir bookmarks into list rows. Each row shows the surah number, the surah name, the
 * ayah, a one-based line number, the tafsir name and a short save time. The constructor flag picks
 * the action label. Tapping that label, not the row itself, forwards the bookmark to the listener
 * set through setupHistoryListener.
 */
package id.valvovan.app.presentation.tafsir.bookmark.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemContinueReadingTafsirDialogBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.mapper.formatDate
import id.valvovan.external.extensions.onClick

class TafsirBookmarkDialogAdapter(
    private val isContinue: Boolean
) : BaseAdapter<TafsirBookmarkEntity, ItemContinueReadingTafsirDialogBinding>() {
    var listener: OnBookmarkDialogListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean)
        -> ItemContinueReadingTafsirDialogBinding
        get() = ItemContinueReadingTafsirDialogBinding::inflate

    override fun itemViewHolder(binding: ItemContinueReadingTafsirDialogBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    fun setupHistoryListener(listener: OnBookmarkDialogListener) {
        this.listener = listener
    }

    inner class ViewHolder(
        val binding: ItemContinueReadingTafsirDialogBinding
    ) : BaseHolder<TafsirBookmarkEntity>(binding) {

        override fun bind(data: TafsirBookmarkEntity) = with(binding) {
            // Row taps are turned off, so only the action label reaches the listener.
            root.isClickable = false
            tvAction.apply {
                text = context.getString(if (isContinue) R.string.action_pilih else R.string.history_replace)
                onClick {
                    listener?.onItemSelected(data)
                }
            }
            tvNomorSurat.text = data.surahId.toString()
            tvSurah.text = "%s - Ayat %s (Baris %s)".format(
                data.surahName,
                data.ayah,
                data.paragraphIndex + 1
            )
            tvAyat.text = binding.root.context.getString(R.string.format_dot_middle)
                .format(
                    data.tafsirName,
                    timeAgo(data.createdAt)
                )
        }
    }

    /**
     * Compares formatted date strings to choose the shortest form. A save from the same calendar
     * day shows only the time. One from earlier in the same year shows day and month. Anything
     * older shows month and two-digit year.
     */
    private fun timeAgo(createdAt: Long): String {
        val currentDate = System.currentTimeMillis()
        return if (formatDate(createdAt, "yyyy-MM-dd") == formatDate(
                currentDate,
                "yyyy-MM-dd"
            )
        ) {
            formatDate(createdAt, "HH:mm")
        } else {
            if (formatDate(createdAt, "yyyy") == formatDate(currentDate, "yyyy")) {
                formatDate(createdAt, "dd MMM")
            } else {
                formatDate(createdAt, "MMM yy")
            }
        }
    }

    interface OnBookmarkDialogListener {
        fun onItemSelected(data: TafsirBookmarkEntity)
    }
}
