/*
 * Inflates the campaign empty-state layout into itself and lets the host set its title and message
 * text.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import id.valvovan.app.databinding.LayoutEmptyStateCampaignBinding

/**
 * The empty state inside a campaign card (no news, no donors yet).
 */
class CampaignEmptyView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Passing true adds the inflated layout as a child of this FrameLayout during construction, so
     * setMessage works right after the view exists.
     */
    private val binding =
        LayoutEmptyStateCampaignBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    fun setMessage(title: String, message: String) {
        binding.tvTitle.text = title
        binding.tvMessage.text = message
    }
}
