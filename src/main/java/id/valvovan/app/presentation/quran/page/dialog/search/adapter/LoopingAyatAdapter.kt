/*
 * Lists Int options as tappable rows and passes the tapped value to onItemClickListener. The
 * ItemOptionBinding inflater and the holder returned here are handed to BaseAdapter, and bind
 * fills one row from its value.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.external.extensions.onClick

class LoopingAyatAdapter : BaseAdapter<Int, ItemOptionBinding>() {

	override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
		get() = ItemOptionBinding::inflate

	override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder = ViewHolder(binding)

	inner class ViewHolder(val binding: ItemOptionBinding) : BaseHolder<Int>(binding) {

		override fun bind(data: Int) {
			binding.apply {
				// The value is turned into text and followed by a lowercase "x", so 3 shows as
				// "3x".
				tvContent.text = String.format("%sx", data)
				tvContent.onClick { onItemClickListener.invoke(data) }
			}
		}
	}
}
