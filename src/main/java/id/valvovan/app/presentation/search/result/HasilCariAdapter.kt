/*
 * Shows each matching ayah as its number and its translation with footnotes removed. Whole-word
 * matches of the search words are colored red. The search string is split on single spaces, and
 * each piece is matched as a literal, ignoring case. A click passes the row's ayah to the callback
 * that the activity sets.
 */
package id.valvovan.app.presentation.search.result

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemHasilCariBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import androidx.recyclerview.widget.RecyclerView
import java.util.regex.Pattern

class HasilCariAdapter(private val searchWord: String) : BaseAdapter<TranslatedQuranAyah, ItemHasilCariBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemHasilCariBinding
        get() = ItemHasilCariBinding::inflate

    override fun itemViewHolder(binding: ItemHasilCariBinding): RecyclerView.ViewHolder = ViewHolder(binding)

    inner class ViewHolder(val binding: ItemHasilCariBinding) : BaseHolder<TranslatedQuranAyah>(binding) {
        override fun bind(data: TranslatedQuranAyah) {
            binding.run {
                val translation = data.translation.removeFootnote()
                val spannable = SpannableStringBuilder(translation)
                // highlight every whole-word occurrence of each search word
                searchWord.split(" ").forEach { word ->
                    Pattern.compile("(?i)\\b(${Pattern.quote(word)})\\b").matcher(translation).apply {
                        // Pattern.quote keeps characters such as "." literal, and \b requires word
                        // edges. For example, "allah" matches "Allah," but not the start of
                        // "Allahu," since there is no boundary between "h" and "u".
                        while (find()) {
                            val color = binding.root.context.getColorCompat(R.color.red)
                            // The match offsets come from the same text the builder was made from,
                            // so start and end line up with the spannable.
                            spannable.setSpan(ForegroundColorSpan(color), start(), end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                }

                tvNomor.text = data.ayah.toString()
                tvTranslasi.text = spannable

                // The click handler is set on every bind, so a recycled row always delivers its
                // current ayah.
                root.onClick {
                    onItemClickListener.invoke(data)
                }
            }
        }
    }

}
