/*
 * Supplies the row view for a paginated list of Feed items. Each ViewHolder fills one row with the
 * title, an icon chosen by type, a localized date and HTML content shown in a WebView. The
 * constructor values fix the look for the whole adapter: source decides the WebView height, and a
 * cElevation of 0f gives flat rows.
 */
package id.valvovan.app.presentation.campaign

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.R
import id.valvovan.app.databinding.ItemFeedBinding
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.domain.base.BasePaginateAdapter
import id.valvovan.data.model.Feed
import id.valvovan.external.extensions.dp2px
import id.valvovan.external.extensions.dpToPx
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.localeId
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick

import org.joda.time.DateTime

class FeedAdapter(
    private val cElevation: Float = 4f,
    private val source: String = "",
    val listener: (Feed) -> Unit = {}
) :
    BasePaginateAdapter<Feed, ItemFeedBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemFeedBinding =
        ItemFeedBinding::inflate

    override fun itemViewHolder(binding: ItemFeedBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFeedBinding) : BaseHolder<Feed>(binding) {
        override fun bind(data: Feed) {
            binding.apply {
                tvUserName.text = data.title
                ivUserImage.setImageDrawable(
                    root.context.getDrawableCompat(
                        if (data.type == "settlement") {
                            R.drawable.ic_outline_add_card_color
                        } else {
                            R.drawable.ic_outline_clean_hands_color
                        }
                    )
                )
                // The pattern gives the full weekday name, day, short month, four-digit year and
                // 24-hour time, all formatted in the localeId locale.
                tvCreatedAt.text = DateTime(data.datetime)
                    .toString("EEEE, d MMM yyyy - HH:mm", localeId)

                // trimIndent removes the indentation shared by all lines of desc, plus any leading
                // and trailing blank lines, before the HTML is loaded.
                wvContent.loadData(data.desc.trimIndent(), "text/html; charset=UTF-8", null)
                setupHeight()

                root.onClick { listener.invoke(data) }

                // The flat style also narrows side padding to 8dp and sets fixed margins on the
                // icon and the WebView in place of the card spacing.
                if (cElevation == 0f) {
                    root.apply {
                        setBackgroundResource(0)
                        setPaddingRelative(
                            context.dp2px(8),
                            0,
                            context.dp2px(8),
                            0
                        )
                        margin(0f, 0f, 0f, 0f)
                    }
                    ivUserImage.margin(2f.dpToPx(root.resources), 0f)
                    wvContent.margin(0f)
                }
            }
        }

        /**
         * The WebView's parent must be a ConstraintLayout, or the cast throws. When source is
         * "detail", the content gets a fixed 200dp height; otherwise it wraps its content.
         * Assigning the params back to layoutParams applies the change.
         */
        private fun setupHeight() {
            binding.wvContent.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = if (source == "detail") 200.dpToPx(resources).toInt()
                else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
        }
    }
}
