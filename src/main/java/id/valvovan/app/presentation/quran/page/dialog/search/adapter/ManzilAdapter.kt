/*
 * Lists Int options as tappable rows showing the plain number and passes the tapped Int to
 * onItemClickListener. BaseAdapter gets the ItemOptionBinding row inflater and a holder from here,
 * and the holder's bind fills one row.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.external.extensions.onClick

class ManzilAdapter : BaseAdapter<Int, ItemOptionBinding>() {

	override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
		get() = ItemOptionBinding::inflate

	override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder = ViewHolder(binding)

	inner class ViewHolder(val binding: ItemOptionBinding) : BaseHolder<Int>(binding) {

		override fun bind(data: Int) {
			binding.apply {
				tvContent.text = data.toString()
				// The listener receives the Int itself, not the text shown in tvContent.
				tvContent.onClick { onItemClickListener.invoke(data) }
			}
		}
	}
}
