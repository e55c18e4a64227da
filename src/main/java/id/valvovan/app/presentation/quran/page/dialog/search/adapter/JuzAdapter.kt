/*
 * Lists juz numbers as option rows. Each Int is shown in plain decimal, and a tapped row's number
 * goes to onItemClickListener.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.external.extensions.onClick

class JuzAdapter : BaseAdapter<Int, ItemOptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
        get() = ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemOptionBinding) : BaseHolder<Int>(binding) {
        override fun bind(data: Int) {
            with(binding) {

                with(tvContent) {
                    // No bounds are checked here, so any Int in the list, including zero or a
                    // negative value, is shown as it is.
                    text = data.toString()

                    onClick {
                        // The same Int that was displayed is handed to the listener.
                        onItemClickListener.invoke(data)
                    }
                }
            }
        }
    }
}
