/*
 * Binds each ayah row of a juz list. Any ayah numbered 1 also gets a surah header, with the
 * surah's Arabic name, a place label and its ayah count. The ayah body itself goes through the
 * shared bindAyah, using this adapter's history and text size.
 */
package id.valvovan.app.presentation.quran.ayat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemJuzBinding
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.asArabic
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setImageTile
import id.valvovan.external.extensions.showIf

/**
 * The ayahs of one juz in ayah mode. A juz crosses surahs, so the first ayah of each surah gets the
 * surah header that SurahFragment shows once above its list.
 */
class JuzAdapter : AyahRowsAdapter<ItemJuzBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemJuzBinding
        get() = ItemJuzBinding::inflate

    override fun itemViewHolder(binding: ItemJuzBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemJuzBinding) : BaseHolder<TranslatedQuranAyah>(binding) {
        override fun bind(data: TranslatedQuranAyah) {
            with(binding.viewHeader) {
                // The header is shown or hidden on every bind because holders are recycled;
                // without this a row that once held ayah 1 would keep its header.
                root.showIf(data.ayah == 1)
                if (data.ayah == 1) {
                    ivMidHeader.setImageTile(R.drawable.ic_header_mid)
                    tvSurahTitle.text = "سورة ${data.surahArabic}"
                    // Only the exact value "Makkiyah" gets the first label; any other value,
                    // including an empty or differently spelt one, gets the second.
                    tvLocationTitle.text = if (data.surahLocation == "Makkiyah") "مكة" else "مدنية"
                    tvAyahTitle.text = "ايتها ${data.surahNumAyah.asArabic()}"
                }
            }
            // viewItem takes the same row binding as SurahAdapter, so the basmalah, last-read
            // marker and playing highlight work the same way in a juz.
            binding.viewItem.bindAyah(data, mHistory, mTextSize)
            binding.root.onClick { onItemClickListener(data) }
        }
    }
}
