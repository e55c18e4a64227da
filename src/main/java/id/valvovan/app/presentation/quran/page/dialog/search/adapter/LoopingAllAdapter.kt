/*
 * Lists repeat counts as option rows. The value -1 is shown as an infinity sign and other counts
 * get an "x" suffix, and a tapped row's count goes to onItemClickListener.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.external.extensions.onClick

class LoopingAllAdapter : BaseAdapter<Int, ItemOptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
        get() = ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemOptionBinding) : BaseHolder<Int>(binding) {
        override fun bind(data: Int) {
            with(binding) {

                with(tvContent) {
                    // For example, 3 becomes "3x" and -1 becomes "∞". Any other negative number,
                    // such as -2, is formatted normally as "-2x".
                    text = if (data == -1) "∞" else String.format("%sx", data)

                    onClick {
                        // The listener gets the raw Int, so -1 reaches the caller unchanged rather
                        // than as the symbol.
                        onItemClickListener.invoke(data)
                    }
                }
            }
        }
    }
}
