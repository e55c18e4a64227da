/*
 * Shows a paged list of donation transactions in a RecyclerView, with an optional loading row at
 * the bottom while the next page loads. All rows live in one list of nullable items, where null
 * marks the loading row; getItemViewType maps that to a layout, onCreateViewHolder inflates it,
 * and onBindViewHolder fills only transaction rows. Callers add pages with addAll or
 * clearAndAddAll and wrap each page load in addLoadingView and removeLoadingView. Each transaction
 * row shows an image, a title, an amount with a date, and a status badge chosen from the
 * transaction status.
 */
package id.valvovan.app.presentation.donation.history

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.R
import id.valvovan.app.databinding.ItemDonationHistoryBinding
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.TransactionDetail
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.localeId
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.asHtml
import id.valvovan.external.extensions.toCurrency
import id.valvovan.external.extensions.onClick

import java.util.ArrayList

import org.joda.time.DateTime

class DonationHistoryAdapter(
    val listener: (TransactionDetail) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: (TransactionDetail) -> Unit = {}
    // Non-null entries are transactions and null entries are loading rows. Every public mutator
    // edits this list directly, so positions reported to the RecyclerView must match it.
    internal var mListItems: MutableList<TransactionDetail?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than the item type gets the load-more layout, so a null entry never
        // reaches a transaction binding.
        if (viewType == Constant.VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_donation_history, parent, false
            )
            viewHolder = ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_load_more, parent, false
            )
            viewHolder = LoadingViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            Constant.VIEW_TYPE_ITEM -> {
                // A fresh binding and inner ViewHolder are built from the recycled view on every
                // bind. The typed holder from onCreateViewHolder carries no state.
                val binding = ItemDonationHistoryBinding.bind(holder.itemView)
                // The safe call skips a null entry, though the item view type already excludes one
                // here.
                mListItems[position]?.run {
                    ViewHolder(binding).bind(this)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mListItems.size
    }

    fun setItemCallback(callback: (TransactionDetail) -> Unit) {
        onItemClickListener = callback
    }

    // Unlike addAll, this does not notify the adapter, so the caller must send the matching notify
    // call. addLoadingView does this.
    fun add(item: TransactionDetail?) {
        mListItems.add(item)
    }

    fun addAll(data: List<TransactionDetail>) {
        mListItems.addAll(data)
        // Every row is redrawn, not just the appended range.
        notifyDataSetChanged()
    }

    fun clearAndAddAll(data: List<TransactionDetail>) {
        mListItems.clear()
        mListItems.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int) = mListItems[position]

    fun addLoadingView() {
        // The append and its notify run together in a later message on this thread's looper, not
        // during the current call. notifyItemInserted gets size minus one, the index of the null
        // just added.
        Handler().post {
            add(null)
            notifyItemInserted(mListItems.size - 1)
        }
    }

    fun removeLoadingView() {
        // The empty check keeps size minus one from becoming -1. Only a trailing null is removed,
        // so calling this twice or with no loader present changes nothing.
        if (itemCount != 0) {
            if (get(mListItems.size - 1) == null) {
                mListItems.removeAt(mListItems.size - 1)
                // After removeAt, size equals the removed index. For example, 21 entries with the
                // loader at 20 drop to 20, and position 20 is reported removed.
                notifyItemRemoved(mListItems.size)
            }
        }
    }

    // A null item stands for the loading row.
    override fun getItemViewType(position: Int): Int {
        return if (mListItems[position] == null) Constant.VIEW_TYPE_LOADING else Constant.VIEW_TYPE_ITEM
    }

    fun get(position: Int): TransactionDetail? {
        return mListItems[position]
    }

    inner class ViewHolder(val binding: ItemDonationHistoryBinding) :
        BaseHolder<TransactionDetail>(binding) {
        override fun bind(data: TransactionDetail) {
            binding.apply {
                ivDonation.loadAndScale(data.program.image.toString(), ImageView.ScaleType.CENTER_CROP)
                tvTitle.text = data.program.name
                // asHtml turns &bull; into a bullet between the amount and the date. The date uses
                // the dd MMMM yyyy pattern with localeId month names.
                tvDetail.text =
                    "%s &bull; %s".format(
                        data.amount.toString().toCurrency(),
                        DateTime(data.createdAt).toString("dd MMMM yyyy", localeId)
                    ).asHtml()
                // A status outside these four cases calls no setup method, so tvStatus keeps
                // whatever the recycled view last showed.
                when (data.status) {
                    "settlement" -> setupSuccessView()
                    "pending" -> {
                        // A pending transaction whose expiredAt is earlier than the current epoch
                        // milliseconds shows as canceled, even though the server still reports it
                        // as pending.
                        if (data.expiredAt < System.currentTimeMillis()) setupCancelView()
                        else setupPendingView()
                    }
                    "deny" -> setupCancelView()
                    "expire" -> setupCancelView()
                }
                // Clicks go to the constructor's listener, not to onItemClickListener.
                root.onClick { listener(data) }
            }
        }

        /**
         * Sets the badge text and its rounded background together, so the colour and the label
         * always change as a pair.
         */
        fun setStatusView(@DrawableRes colorId: Int, @StringRes textId: Int) {
            binding.tvStatus.apply {
                text = context.getString(textId)
                background = context.getDrawableCompat(colorId)
            }
        }

        private fun setupSuccessView() = setStatusView(R.drawable.bg_round_teal, R.string.title_success)

        private fun setupPendingView() = setStatusView(R.drawable.bg_round_yellow, R.string.title_pending)

        private fun setupCancelView() = setStatusView(R.drawable.bg_round_grey, R.string.title_canceled)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    object Constant {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

}
