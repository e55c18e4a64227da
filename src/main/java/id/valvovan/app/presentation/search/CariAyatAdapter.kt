/*
 * Lists surahs as clickable cards showing the number, Latin name and ayah count. A tapped surah is
 * passed to the adapter's onItemClickListener.
 */
package id.valvovan.app.presentation.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemGroupCariBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.SurahEntity
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick

class CariAyatAdapter : BaseAdapter<SurahEntity, ItemGroupCariBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemGroupCariBinding get() {
        return ItemGroupCariBinding::inflate
    }

    override fun itemViewHolder(binding: ItemGroupCariBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemGroupCariBinding) : BaseHolder<SurahEntity>(binding) {
        override fun bind(data: SurahEntity) = with(this@CariAyatAdapter) {
            with(binding) {
                // Middle items get 8 above and 8 below, so neighbours sit 16 apart. The first item
                // gets 16 on top and the last gets 16 at the bottom. A single-item list matches
                // position 0 first, which gives top 16 and bottom 8.
                when (adapterPosition) {
                    0 -> root.margin(top = 16f, bottom = 8f)
                    mListItems.lastIndex -> root.margin(top = 8f, bottom = 16f)
                    else -> root.margin(top = 8f, bottom = 8f)
                }

                tvNomorSurat.text = "${data.id}"
                tvSurah.text = data.latinName
                tvAyat.text = String.format(root.context.getString(R.string.title_terdapat_ayat), data.listAyah.size)

                // The listener is set on every bind, so a recycled view always reports the surah
                // it currently shows.
                root.onClick {
                    onItemClickListener.invoke(data)
                }
            }
        }
    }
}
