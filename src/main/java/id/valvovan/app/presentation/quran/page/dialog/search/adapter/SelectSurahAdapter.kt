/*
 * Lists QuranSurahEntity rows showing the latin name, the location with the ayah count, and the
 * id, and passes the tapped entity to onItemClickListener. Each row's spacing comes from its
 * position compared with mListItems, so rows are bound knowing the list size.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemGroupCariBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick

class SelectSurahAdapter : BaseAdapter<QuranSurahEntity, ItemGroupCariBinding>() {

	override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemGroupCariBinding
		get() = ItemGroupCariBinding::inflate

	override fun itemViewHolder(binding: ItemGroupCariBinding): RecyclerView.ViewHolder = ViewHolder(binding)

	inner class ViewHolder(val binding: ItemGroupCariBinding) : BaseHolder<QuranSurahEntity>(binding) {
		override fun bind(data: QuranSurahEntity) {
			binding.apply {
				// Spacing depends on whether the item is first, last or in between
				when (adapterPosition) {
					0 -> root.margin(bottom = 8f)
					mListItems.lastIndex -> root.margin(top = 8f)
					else -> root.margin(top = 8f, bottom = 8f)
				}
				tvSurah.text = data.latinName
				tvAyat.text =
					String.format("%s - %s Ayat", data.location, data.numAyah.toString())
				tvNomorSurat.text = data.id.toString()
				root.onClick { onItemClickListener.invoke(data) }
			}
		}
	}
}
