/*
 * Fills the home mushaf grid from the base adapter's list. Its three public setters locate a cell
 * by id, change that entity's download state in place and redraw only that cell. The holder turns
 * the state into which marks are visible and sends taps to the adapter's click callback.
 */
package id.valvovan.app.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemQuranMenuBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.model.QuranMenuEntity
import id.valvovan.external.constants.QuranDownloadState
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

/**
 * Home's mushaf grid. Each cell carries the mushaf's download state: a running download shows a
 * progress mark and a finished one a done mark; the plain DOWNLOAD state shows neither.
 */
class QuranMenuAdapter : BaseAdapter<QuranMenuEntity, ItemQuranMenuBinding>() {
    /**
     * A function that accepts a nullable parent also fits the base type's non-null ViewGroup
     * parameter.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemQuranMenuBinding
        get() = ItemQuranMenuBinding::inflate

    override fun itemViewHolder(binding: ItemQuranMenuBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    fun setDownloadState(quranId: String) = setState(quranId, QuranDownloadState.DOWNLOAD)

    fun setDownloadingState(quranId: String) = setState(quranId, QuranDownloadState.DOWNLOADING)

    fun setDownloadedState(quranId: String) = setState(quranId, QuranDownloadState.DOWNLOADED)

    // An id that is not in the grid changes nothing.
    private fun setState(quranId: String, state: QuranDownloadState) {
        // Only the first entry with a matching id is updated.
        val index = mListItems.indexOfFirst { it.id == quranId }
        if (index >= 0) {
            mListItems[index].state = state
            // The state is written onto the entity object itself, which is the same object as in
            // the list passed to addAll. Only this position is rebound.
            notifyItemChanged(index)
        }
    }

    /**
     * Inside with(binding), binding means this holder's own row, not the adapter's shared field.
     * Each cell therefore draws into its own views.
     */
    inner class ViewHolder(val binding: ItemQuranMenuBinding) : BaseHolder<QuranMenuEntity>(binding) {
        override fun bind(data: QuranMenuEntity) {
            with(binding) {
                ivIcon.setImageResource(data.icon)
                tvTitle.text = data.name
                // DOWNLOAD hides all three. DOWNLOADING shows clDownload and groupDownloading.
                // DOWNLOADED shows clDownload and groupDownload.
                groupDownloading.showIf(data.state == QuranDownloadState.DOWNLOADING)
                groupDownload.showIf(data.state == QuranDownloadState.DOWNLOADED)
                clDownload.showIf(data.state != QuranDownloadState.DOWNLOAD)
                // The click handler is set again on every bind, so a recycled cell reports the
                // item it currently shows. The callback is read at tap time, so setItemCallback
                // can come after binding.
                root.onClick { onItemClickListener(data) }
            }
        }
    }
}
