/*
 * Serves as a RecyclerView adapter base that keeps its rows in mListItems and treats a null entry
 * as a loading row, which it inflates with ItemLoadMoreBinding. Subclasses supply the item binding
 * inflater and the item holder, and each item holder must implement Binder<T>. addLoadingView
 * inserts its row through a posted Handler message, so removeLoadingView only finds that row after
 * the message has run.
 */
package id.valvovan.app.domain.base

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import id.valvovan.app.databinding.ItemLoadMoreBinding
import id.valvovan.data.model.Feed

abstract class BasePaginateAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var mListItems: MutableList<T> = ArrayList()
    /**
     * Reassigned each time an item view is created, so it holds only the most recently inflated
     * binding.
     */
    protected lateinit var binding: VB

    object Constant {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    // A null entry marks the loading row
    override fun getItemViewType(position: Int): Int {
        return if (mListItems[position] == null) Constant.VIEW_TYPE_LOADING else Constant.VIEW_TYPE_ITEM
    }

    var onItemClickListener: (T) -> Unit = {}

    abstract fun getBindingInflater() : (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB

    protected abstract fun itemViewHolder(binding: VB) : RecyclerView.ViewHolder

    private fun loadingViewHolder(itemView: ItemLoadMoreBinding): RecyclerView.ViewHolder {
        return LoadingViewHolder(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Constant.VIEW_TYPE_ITEM) {
            binding = getBindingInflater()(LayoutInflater.from(parent.context), parent, false)
            itemViewHolder(binding)
        } else {
            val bindingLoadMore = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            loadingViewHolder(bindingLoadMore)
        }
    }

    inner class LoadingViewHolder constructor(val binding: ItemLoadMoreBinding) : BaseHolder<Feed>(binding) {
        override fun bind(data: Feed) {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null loading rows are skipped, so LoadingViewHolder.bind is never reached from here. Any
        // other holder must implement Binder<T>, or the cast throws ClassCastException.
        val data = mListItems[position]
        if (data != null) {
            (holder as Binder<T>).bind(data)
        }
    }

    override fun getItemCount(): Int = if (mListItems.isEmpty()) 0 else mListItems.size

    fun setItemCallback(callback: (T) -> Unit) {
        onItemClickListener = callback
    }

    /**
     * Sends no notify call, so the caller must notify the change itself, as addLoadingView does.
     */
    fun add(item: T) {
        mListItems.add(item)
    }

    fun addAll(data: List<T>) {
        mListItems.addAll(data)
        notifyDataSetChanged()
    }

    fun clearAndAddAll(data: List<T>) {
        mListItems.clear()
        mListItems.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int) : T = mListItems[position]

    fun addLoadingView() {
        // The posted block runs on the calling thread's Looper after the current message. With 10
        // items, the null goes to index 10 and position 10 is notified.
        Handler().post {
            add(null as T)
            notifyItemInserted(mListItems.size - 1)
        }
    }

    fun removeLoadingView() {
        if (itemCount != 0) {
            if (get(mListItems.size - 1) == null) {
                mListItems.removeAt(mListItems.size - 1)
                // After the removal, size equals the removed index: with 6 rows, the null at index
                // 5 is removed, size drops to 5, and position 5 is notified.
                notifyItemRemoved(mListItems.size)
            }
        }
    }

    /**
     * Does the same steps as clearAndAddAll.
     */
    fun filterList(data: List<T>) {
        mListItems.clear()
        mListItems.addAll(data)
        notifyDataSetChanged()
    }

    operator fun get(position: Int): T? = mListItems[position]
}
