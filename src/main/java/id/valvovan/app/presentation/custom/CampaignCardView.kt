/*
 * Builds a card with a header (a title plus an optional see-more action) and a body that shows
 * exactly one of three views: a raiser group for an organization, a description text or a list.
 * setOrganization, setDescription and getRecyclerView each switch the body by hiding the other two
 * views, so the last one called decides what shows. The getters hand out header and raiser views
 * to callers, and setEmptyView lays an empty state over the body.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutCardCampaignBinding
import id.valvovan.data.model.Organization
import id.valvovan.external.extensions.asHtml
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.invisibleIf
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.visibleIf

class CampaignCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val binding =
        LayoutCardCampaignBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true)

    /**
     * An empty action, which is the default, hides the see-more text. The click listener is
     * attached in every case, and its default is a no-op.
     */
    fun setHeader(title: String, action: String = "", onClick: () -> Unit = {}) {
        binding.apply {
            tvTitle.text = title
            tvSeeMore.apply {
                text = action
                visibleIf(action.isNotEmpty())
                onClick { onClick() }
            }
        }
    }

    fun getSeeMoreView(): View = binding.tvSeeMore

    fun getRaiserImageView(): View = binding.ivRaiser

    fun getRaiserNameView(): View = binding.tvRaiser

    fun getRaiserStatusView(): View = binding.tvRaiserVerification

    /**
     * Switches the body to the raiser group. A null organization image is passed on as an empty
     * string. The verified label and the end-side verified icon are set for every organization
     * given here.
     */
    fun setOrganization(organization: Organization) {
        binding.apply {
            rvCampaign.gone()
            tvCampaign.gone()
            groupRaiser.show()
            tvRaiser.text = organization.name
            ivRaiser.loadAndScale(organization.image.orEmpty())
            tvRaiserVerification.text = context.getString(R.string.raiser_verified)
            tvRaiser.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_baseline_verified_24,
                0
            )
        }
    }

    fun setCardBackground(drawableId: Int) {
        binding.apply {
            cardParent.setBackgroundResource(drawableId)
        }
    }

    /**
     * Passing Int.MAX_VALUE as line also clears ellipsize, so no truncation marker remains. The
     * default allows at most 6 lines.
     */
    fun setDescription(description: String, line: Int = 6) {
        binding.apply {
            rvCampaign.gone()
            groupRaiser.gone()
            tvCampaign.show()
            tvCampaign.apply {
                maxLines = line
                text = description.asHtml()
                if (line == Int.MAX_VALUE) ellipsize = null
            }
        }
    }

    /**
     * Despite its name this is not a plain getter. Each call switches the body to list mode and
     * runs setupRecyclerViewList again before returning the list.
     */
    fun getRecyclerView(): RecyclerView {
        binding.apply {
            groupRaiser.gone()
            tvCampaign.gone()
            rvCampaign.show()
            rvCampaign.context.setupRecyclerViewList(rvCampaign)
            return rvCampaign
        }
    }

    /**
     * Called with its defaults, this turns the empty view off. The see-more text uses invisibleIf,
     * so while the card is empty it still keeps its space in the header.
     */
    fun setEmptyView(isEmpty: Boolean = false, title: String = "", message: String = "") {
        binding.apply {
            emptyView.apply {
                setMessage(title, message)
                showIf(isEmpty)
            }
            tvSeeMore.invisibleIf(isEmpty)
        }
    }
}
