/*
 * Binds surah rows for the player list, showing latin name, a translation line with ayah count and
 * location, and the surah id. One row at a time can be marked active; its title turns teal_300 and
 * every other title is grey_900. Tapping a row marks it active and then forwards the entity to
 * onItemClickListener.
 */
package id.valvovan.app.presentation.player

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemGroupCariBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick

class SurahPlayerAdapter : BaseAdapter<QuranSurahEntity, ItemGroupCariBinding>() {
    /**
     * Null until the first setActive call, so no row is highlighted initially.
     */
    private var activeEntity: QuranSurahEntity? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemGroupCariBinding get() {
        return ItemGroupCariBinding::inflate
    }

    override fun itemViewHolder(binding: ItemGroupCariBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    /**
     * A full rebind is needed because both the old and the new active rows must recolour.
     */
    fun setActive(entity: QuranSurahEntity) {
        activeEntity = entity
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemGroupCariBinding) : BaseHolder<QuranSurahEntity>(binding) {
        @SuppressLint("SetTextI18n")
        override fun bind(data: QuranSurahEntity) {
            binding.apply {
                // The first row gets only a bottom margin and the last only a top one, so outer
                // edges get none. With a single item, position 0 hits the first branch, so it gets
                // a bottom margin only.
                when(bindingAdapterPosition) {
                    0 -> root.margin(bottom = 8f)
                    mListItems.lastIndex -> root.margin(top = 8f)
                    else -> root.margin(top = 8f, bottom = 8f)
                }

                ivMore.gone()
                tvSurah.text = data.latinName
                // Produces e.g. "Pembukaan <dot> 7 Ayat (Mekah)", with the separator taken from
                // R.string.unicode_dot.
                tvAyat.text = String.format(
                    "%s %s %s Ayat (%s)",
                    data.translation,
                    root.context.getString(R.string.unicode_dot),
                    data.numAyah.toString(),
                    data.location
                )
                tvNomorSurat.text = data.id.toString()

                // setActive runs before the listener, so the highlight updates even if the
                // listener changes the list.
                root.onClick {
                    setActive(data)
                    onItemClickListener.invoke(data)
                }

                // Compared with ==, so any entity equal to activeEntity is highlighted.
                tvSurah.setTextColor(
                    root.context.getColorCompat(
                        if (data == activeEntity) R.color.teal_300
                        else R.color.grey_900
                    )
                )
            }
        }
    }
}
