package id.valvovan.app.presentation.quran.ayat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemAyahViewBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.setTextSizeByDimen
import id.valvovan.external.extensions.showIf

/**
 * The ayahs of one surah in ayah mode. Translation, transliteration and the playing ayah are read
 * from QuranAyatActivity's shared state on every bind, so a full rebind applies a changed setting.
 */
class SurahAdapter : AyahRowsAdapter<ItemAyahViewBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemAyahViewBinding
        get() = ItemAyahViewBinding::inflate

    override fun itemViewHolder(binding: ItemAyahViewBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemAyahViewBinding) : BaseHolder<TranslatedQuranAyah>(binding) {
        override fun bind(data: TranslatedQuranAyah) {
            binding.bindAyah(data, mHistory, mTextSize)
            binding.root.onClick { onItemClickListener(data) }
        }
    }
}

/**
 * What SurahAdapter and JuzAdapter share: the ayah rows, their last-read marks and text size.
 */
abstract class AyahRowsAdapter<VB : ViewBinding> : BaseAdapter<TranslatedQuranAyah, VB>() {
    protected var mHistory: List<QuranHistoryEntity> = emptyList()
    protected var mTextSize = 60f

    /**
     * The hosts register the ayah tap under this name.
     */
    fun onItemCallback(callback: (TranslatedQuranAyah) -> Unit) = setItemCallback(callback)

    fun setData(data: List<TranslatedQuranAyah>) = addAll(data)

    fun setHistory(data: List<QuranHistoryEntity>) {
        mHistory = data
        notifyDataSetChanged()
    }

    fun updateTextSize(size: Float) {
        mTextSize = size
        notifyDataSetChanged()
    }
}

/**
 * One ayah row, shared with JuzAdapter. The slider size (20..100, 60 by default) maps to sp as the
 * tafsir text does, (size - 20) / 10 + 14, with the Arabic text 10 sp larger. Al-Fatihah holds the
 * basmalah as its first ayah and At-Taubah has none, so only the other surahs show it above ayah 1.
 */
internal fun ItemAyahViewBinding.bindAyah(
    data: TranslatedQuranAyah,
    history: List<QuranHistoryEntity>,
    textSize: Float
) {
    val size = textSize.minus(20).div(10).plus(14f)
    tvAyah.text = data.arabic
    tvAyah.setTextSizeByDimen(size + 10f)
    tvNomor.text = data.ayah.toString()
    tvAyahLatin.text = data.latin
    tvAyahLatin.setTextSizeByDimen(size)
    tvAyahLatin.showIf(QuranAyatActivity.isTransliterasi)
    tvTranslasi.text = data.translation.removeFootnote()
    tvTranslasi.setTextSizeByDimen(size)
    tvTranslasi.showIf(QuranAyatActivity.isTerjemahan)
    groupBasmallah.showIf(data.ayah == 1 && data.surahId != 1 && data.surahId != 9)
    groupMarker.showIf(history.any { it.surahId == data.surahId && it.ayah == data.ayah })
    // The ayah being recited is highlighted; every other row is reset, since rows are recycled.
    val isPlaying = QuranAyatActivity.isPlayed && data.surahId == QuranAyatActivity.mSelectedSurah &&
            data.ayah == QuranAyatActivity.mSelectedAyah
    clAyah.setBackgroundColor(
        root.context.getColorCompat(if (isPlaying) R.color.yellow_50 else R.color.white)
    )
}
