package id.valvovan.app.domain.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base adapter for plain lists of one row type. Subclasses give the row binding's inflate
 * function and a holder that implements Binder<T>; this class keeps the items and the click
 * callback.
 */
abstract class BaseAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var mListItems: MutableList<T> = ArrayList()
    protected lateinit var binding: VB

    var onItemClickListener: (T) -> Unit = {}

    /**
     * Subclasses may declare the parent as ViewGroup? too, since a function taking ViewGroup?
     * also takes a ViewGroup.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    protected abstract fun itemViewHolder(binding: VB): RecyclerView.ViewHolder

    // Each holder's own row. Holders that bind inside with(adapter) read binding from here, so it
    // is pointed at the holder's row before each bind.
    private val rowBindings = HashMap<RecyclerView.ViewHolder, VB>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = bindingInflater(LayoutInflater.from(parent.context), parent, false)
        return itemViewHolder(binding).also { rowBindings[it] = binding }
    }

    /**
     * itemViewHolder must return a holder that implements Binder<T>, or this cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rowBindings[holder]?.let { binding = it }
        (holder as Binder<T>).bind(mListItems[position])
    }

    override fun getItemCount(): Int = mListItems.size

    fun setItemCallback(callback: (T) -> Unit) {
        onItemClickListener = callback
    }

    /**
     * This does not notify, so the caller must do it.
     */
    fun add(item: T) {
        mListItems.add(item)
    }

    /**
     * Replaces the rows: hosts pass the whole list again on every LiveData emission, so
     * appending would show each row twice.
     */
    fun addAll(data: List<T>) {
        mListItems.clear()
        mListItems.addAll(data)
        notifyDataSetChanged()
    }

    fun filterList(data: List<T>) {
        mListItems.clear()
        mListItems.addAll(data)
        notifyDataSetChanged()
    }
}
