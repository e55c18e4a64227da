/*
 * Shows ayah choices as option rows that display each TranslatedQuranAyah's ayah number and pass a
 * tapped item to onItemClickListener. When startAyahId is above 0, bind dims and disables rows at
 * or below it, and setStartAyahId rebinds every row.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.onClick

class AyahAdapter : BaseAdapter<TranslatedQuranAyah, ItemOptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
        get() = ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    /**
     * The default of -1 leaves dimming off, since bind only checks a value above 0. Assigning the
     * property directly skips the redraw that setStartAyahId performs.
     */
    var startAyahId: Int = -1

    // sets the start ayah and redraws the list
    @JvmName("setStartAyahId1")
    fun setStartAyahId(startAyahId: Int) {
        this.startAyahId = startAyahId
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemOptionBinding) :
        BaseHolder<TranslatedQuranAyah>(binding) {
        override fun bind(data: TranslatedQuranAyah) {
            with(binding) {

                with(tvContent) {

                    // jika startAyahId dimasukkan dan valuenya lebih besar dari 0
                    if (startAyahId > 0) {

                        // kurangi alpha pada ayah yang seharusnya tidak dapat dipilih
                        val shouldDecreaseAlpha = data.id <= startAyahId
                        alpha = if (shouldDecreaseAlpha) 0.3f else 1.0f
                        isEnabled = !shouldDecreaseAlpha
                        isClickable = !shouldDecreaseAlpha
                    }

                    text = data.ayah.toString()

                    onClick {
                        onItemClickListener.invoke(data)
                    }
                }
            }
        }
    }
}
