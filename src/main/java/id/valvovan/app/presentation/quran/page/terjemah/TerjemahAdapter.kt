package id.valvovan.app.presentation.quran.page.terjemah

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemTerjemahBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.setTextSizeByDimen

/**
 * The translation of one mushaf page, one row per ayah.
 */
class TerjemahAdapter : BaseAdapter<TranslatedQuranAyah, ItemTerjemahBinding>() {
    private var mTextSize = 60f

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemTerjemahBinding
        get() = ItemTerjemahBinding::inflate

    override fun itemViewHolder(binding: ItemTerjemahBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    fun setData(data: List<TranslatedQuranAyah>) = addAll(data)

    /**
     * TerjemahViewModel.getTextSize gives 0 when nothing is saved; sizes below the slider's 20
     * keep the default, as TerjemahSettingDialog does.
     */
    fun updateTextSize(size: Float) {
        if (size >= 20f) mTextSize = size
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemTerjemahBinding) : BaseHolder<TranslatedQuranAyah>(binding) {
        override fun bind(data: TranslatedQuranAyah) {
            with(binding) {
                tvNomor.text = data.ayah.toString()
                tvTranslasi.text = data.translation.removeFootnote()
                // The slider size (20..100) maps to sp as the tafsir text does.
                tvTranslasi.setTextSizeByDimen(mTextSize.minus(20).div(10).plus(14f))
            }
        }
    }
}
