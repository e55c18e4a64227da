/*
 * Shows a tafsir list in a RecyclerView that mixes ayah header rows with tafsir paragraph rows,
 * and highlights paragraphs found in the bookmark list. getItemViewType picks a layout from each
 * item's subtype. onBindViewHolder wraps the recycled itemView in a new binding and holder before
 * filling it. Callers pass items through addAll and bookmarks through setBookmarkedAyah, and each
 * of these calls redraws the whole list.
 */
package id.valvovan.app.presentation.tafsir

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemTafsirAyahViewBinding
import id.valvovan.app.databinding.ItemTafsirViewBinding
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.model.TafsirData
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.setTextSizeByDimen

class TafsirAdapter(val listener: (TafsirData) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mListItems: MutableList<TafsirData> = mutableListOf()
    // Read by setBookmarked on every bind of a content row, so a change here only shows after a
    // notify call.
    var mBookmarkItems: MutableList<TafsirBookmarkEntity> = mutableListOf()
    private var mTextSize = 0f

    object Constant {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CONTENT = 1
    }

    inner class AyahViewHolder(val binding: ItemTafsirAyahViewBinding) :
        BaseHolder<TafsirData.Header>(binding) {
        override fun bind(data: TafsirData.Header) {
            binding.clAyah.background = binding.root.context.getDrawableCompat(R.color.white)
            binding.tvTranslasi.text = data.latin.removeFootnote()
            binding.tvAyah.text = data.arabic
            binding.tvNomor.text = data.ayah.toString()
        }
    }

    inner class TafsirViewHolder(val binding: ItemTafsirViewBinding) :
        BaseHolder<TafsirData.Content>(binding) {
        override fun bind(data: TafsirData.Content) {
            // A new DataSession is read on every bind. A stored size of 40 gives (40 - 20) / 10 +
            // 14 = 16 for setTextSizeByDimen.
            val dataSession = DataSession()
            // Maps the stored font size setting onto the text size dimension
            binding.tvTafsir.setTextSizeByDimen(dataSession.getTafsirFontSize().minus(20).div(10).plus(14f))
            binding.tvTafsir.text = data.content
            // Only content rows report taps to the listener; header rows get no click handler.
            binding.root.onClick {
                listener.invoke(data)
            }
            // Runs on every bind, so a recycled view always gets its background set again.
            setBookmarked(data)
            logDebug("setBookmarked() called with: dataSession ${dataSession.getTafsirFontSize()} mTextSize = $mTextSize it ${mTextSize.minus(20).div(10).plus(14f)}")
        }

        fun setBookmarked(data: TafsirData.Content) {
            var isBookmarked = false
            mBookmarkItems.map {
                logDebug("setBookmarked() called with: data = $data it $it")
            }
            if (mBookmarkItems.isNotEmpty()) {
                for (item in mBookmarkItems) {
                    // A bookmark matches only when paragraph index, ayah ID and tafsir code all
                    // agree. The first match ends the loop, and an empty list leaves the row
                    // unmarked.
                    if (item.paragraphIndex == data.index && item.ayahId == data.ayahID && item.tafsirCode == data.tafsirCode) {
                        isBookmarked = true
                        break
                    }
                }
            }
            // The transparent branch clears a highlight left on a recycled view from an earlier
            // bookmarked row.
            binding.tvTafsir.setBackgroundColor(
                binding.root.context.getColorCompat(
                    if (isBookmarked) R.color.yellow_100 else android.R.color.transparent
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any view type other than the header constant falls to the content layout.
            Constant.VIEW_TYPE_HEADER -> AyahViewHolder(
                ItemTafsirAyahViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> TafsirViewHolder(
                ItemTafsirViewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's itemView is rebound to the layout matching this item. This relies on
        // getItemViewType having chosen that same layout for this position.
        when (val data = mListItems[position]) {
            is TafsirData.Header -> AyahViewHolder(ItemTafsirAyahViewBinding.bind(holder.itemView)).bind(
                data
            )
            is TafsirData.Content -> TafsirViewHolder(ItemTafsirViewBinding.bind(holder.itemView)).bind(data)
        }
    }

    override fun getItemCount(): Int = mListItems.size

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a Header, of whatever subtype, is treated as content.
        return when (mListItems[position]) {
            is TafsirData.Header -> Constant.VIEW_TYPE_HEADER
            else -> Constant.VIEW_TYPE_CONTENT
        }
    }

    fun addAll(data: List<TafsirData>) {
        // Appends to the current items rather than replacing them, so passing the same list twice
        // shows it twice.
        mListItems.addAll(data)
        notifyDataSetChanged()
    }

    fun setBookmarkedAyah(data: List<TafsirBookmarkEntity>) {
        // Clears first, so the given list fully replaces the earlier bookmarks.
        mBookmarkItems.clear()
        mBookmarkItems.addAll(data)
        notifyDataSetChanged()
    }

    fun updateTextSize(textSize: Float) {
        mTextSize = textSize
        notifyDataSetChanged()
    }
}
