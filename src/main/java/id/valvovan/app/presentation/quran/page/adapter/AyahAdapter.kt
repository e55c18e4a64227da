package id.valvovan.app.presentation.quran.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemTerjemahViewBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.setTextSizeByDimen
import id.valvovan.external.extensions.showIf

/**
 * The translation panel under a mushaf page. A row whose groupAyah is set stands for the ayahs
 * from its own ayah to groupAyah, which share one translation text, and shows that range in place
 * of the single ayah number.
 */
class AyahAdapter : BaseAdapter<TranslatedQuranAyah, ItemTerjemahViewBinding>() {
    private var mTextSize = 60f
    private var isTransliterasi = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemTerjemahViewBinding
        get() = ItemTerjemahViewBinding::inflate

    override fun itemViewHolder(binding: ItemTerjemahViewBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    /**
     * The hosts register the ayah tap under this name.
     */
    fun onItemCallback(callback: (TranslatedQuranAyah) -> Unit) = setItemCallback(callback)

    fun setData(data: MutableList<TranslatedQuranAyah>) = addAll(data)

    fun updateTextSize(size: Float) {
        mTextSize = size
        notifyDataSetChanged()
    }

    fun updateTransliterasiStatus(isShow: Boolean) {
        isTransliterasi = isShow
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemTerjemahViewBinding) : BaseHolder<TranslatedQuranAyah>(binding) {
        override fun bind(data: TranslatedQuranAyah) {
            with(binding) {
                // The slider size (20..100) maps to sp as the tafsir text does.
                val size = mTextSize.minus(20).div(10).plus(14f)
                val isGroup = data.groupAyah != null
                ivNomor.showIf(!isGroup)
                tvNomor.showIf(!isGroup)
                ivGrup.showIf(isGroup)
                tvGrupTop.showIf(isGroup)
                tvGrupMid.showIf(isGroup)
                tvGrupBottom.showIf(isGroup)
                tvNomor.text = data.ayah.toString()
                tvGrupTop.text = data.ayah.toString()
                tvGrupMid.text = "-"
                tvGrupBottom.text = data.groupAyah?.toString().orEmpty()
                tvAyahLatin.text = data.latin
                tvAyahLatin.setTextSizeByDimen(size)
                tvAyahLatin.showIf(isTransliterasi)
                tvTranslasi.text = data.translation.removeFootnote()
                tvTranslasi.setTextSizeByDimen(size)
                root.onClick { onItemClickListener(data) }
            }
        }
    }
}
