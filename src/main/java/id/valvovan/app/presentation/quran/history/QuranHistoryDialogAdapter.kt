/*
 * Shows Quran reading history entries as rows in a dialog list and passes the chosen entry to a
 * listener. Each bind builds a title from the surah name and ayah number. It also builds a
 * subtitle that joins the Quran name, found by matching quranType against the menu list, with a
 * short timestamp from timeAgo. The row's icon is also chosen by quranType. The listener can be
 * set through the public property or setupHistoryListener, and if none is set, tapping a row does
 * nothing.
 */
package id.valvovan.app.presentation.quran.history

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

class QuranHistoryDialogAdapter :
    BaseAdapter<QuranHistoryEntity, ItemListQuranHistoryDialogBinding>() {
    /**
     * Left null until a caller sets it, and the click lambda checks it with a safe call.
     */
    var listener: OnQuranHistoryDialogListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemListQuranHistoryDialogBinding
        get() = ItemListQuranHistoryDialogBinding::inflate

    override fun itemViewHolder(binding: ItemListQuranHistoryDialogBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    fun setupHistoryListener(listener: OnQuranHistoryDialogListener) {
        this.listener = listener
    }

    inner class ViewHolder(
        val binding: ItemListQuranHistoryDialogBinding
    ) : BaseHolder<QuranHistoryEntity>(binding) {
        override fun bind(data: QuranHistoryEntity) {
            // The click handler is set again on every bind so that a recycled holder reports the
            // entry it shows now, not an earlier one.
            binding.root.onClick {
                listener?.onItemSelected(data)
            }

            // If no menu entry has an id equal to quranType, quranName stays null and the prefix
            // step below is skipped.
            val quranInformation =
                LocalRepository().getListQuranMenu().firstOrNull { it.id == data.quranType }
            // Line breaks in a menu name become spaces so the name reads as one phrase in the
            // subtitle.
            var quranName = quranInformation?.name?.replace("\n", " ")
            // The check ignores case, so a name that already contains the prefix in any case is
            // left alone; for example "Tajwid" becomes "alQuran Tajwid".
            if (quranName != null && !quranName.contains("alQuran", true)) {
                quranName = String.format("alQuran %s", quranName)
            }

            // For example, surahName "Al-Mulk" with ayah 3 gives "Al-Mulk - Ayat 3".
            binding.tvTitle.text = String.format(
                "%s - Ayat %s",
                data.surahName,
                data.ayah
            )

            binding.tvListSurat.text = String.format(
                binding.root.context.getString(R.string.format_dot_middle),
                quranName,
                timeAgo(data.createdAt)
            )

            val iconId: Int = LocalRepository().getImageByQuranType(data.quranType)
            binding.ivIcon.setImageDrawable(binding.root.context.getDrawableCompat(iconId))
            binding.tvAction.text = binding.root.context.getString(R.string.history_choose)
        }


    }

    interface OnQuranHistoryDialogListener {
        fun onItemSelected(data: QuranHistoryEntity)
    }

    /**
     * Picks one of three formats by comparing calendar strings of createdAt and the current time.
     * For example, an entry from today at 08:30 shows "08:30", and one from last year shows a
     * month and two-digit year.
     */
    private fun timeAgo(createdAt: Long): String {
        val currentTime = System.currentTimeMillis()
        val timeFormat = "HH:mm"       // Same day: hanya waktu
        val dateFormat = "dd MMM"      // Beda hari, tahun sama: tanggal + bulan
        val dateYearFormat = "MMM yy"  // Beda tahun: bulan + tahun singkat

        // The check compares whole calendar days, so an entry saved one minute before midnight
        // counts as another day one minute later.
        val createdDate = formatDate(createdAt, "yyyy-MM-dd")
        val nowDate = formatDate(currentTime, "yyyy-MM-dd")

        return if (createdDate == nowDate) {
            formatDate(createdAt, timeFormat)
        } else if (formatDate(createdAt, "yyyy") == formatDate(currentTime, "yyyy")) {
            formatDate(createdAt, dateFormat)
        } else {
            formatDate(createdAt, dateYearFormat)
        }
    }


}
