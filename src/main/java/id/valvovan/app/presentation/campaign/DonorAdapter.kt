/*
 * Supplies the row view for a paginated list of Donor items. The base adapter gets the binding
 * inflater and the holder factory from the two overrides. Each ViewHolder then fills one row from
 * a Donor: prayer text, formatted amount, name, a relative creation time and an image. It also
 * passes row taps to the listener.
 */
package id.valvovan.app.presentation.campaign

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.R
import id.valvovan.app.databinding.ItemDonorBinding
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.domain.base.BasePaginateAdapter
import id.valvovan.data.mapper.formatDate
import id.valvovan.data.model.Donor
import id.valvovan.external.extensions.asHtml
import id.valvovan.external.extensions.dp2px
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.toCurrency

/**
 * cElevation only matters when it is exactly 0f, which gives every row a flat look; listener
 * receives the tapped Donor and does nothing by default.
 */
class DonorAdapter(
    private val cElevation: Float = 4f,
    val listener: (Donor) -> Unit = {}
) :
    BasePaginateAdapter<Donor, ItemDonorBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemDonorBinding =
        ItemDonorBinding::inflate

    override fun itemViewHolder(binding: ItemDonorBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    // Compares formatted strings of createdAt and the current time and picks a coarser format the
    // older the timestamp is. The same day gives HH:mm, such as 09:05; the same year but another
    // day gives dd MMM; any other year gives MMM yy.
    private fun timeAgo(createdAt: Long): String {
        val now = System.currentTimeMillis()

        return if (formatDate(createdAt, "yyyy-MM-dd") == formatDate(now, "yyyy-MM-dd")) {
            formatDate(createdAt, "HH:mm")
        } else if (formatDate(createdAt, "yyyy") == formatDate(now, "yyyy")) {
            formatDate(createdAt, "dd MMM")
        } else {
            formatDate(createdAt, "MMM yy")
        }
    }

    inner class ViewHolder(val binding: ItemDonorBinding) : BaseHolder<Donor>(binding) {
        override fun bind(data: Donor) {
            logDebug("ViewHolderbind() called with: data = ${data.image}")
            logDebug("ViewHolderbind() called with: data = $data")
            binding.apply {
                tvPray.apply {
                    text = data.pray
                    // Hides the prayer view when the text is empty or only whitespace, so rows
                    // without a message take no space.
                    showIf(data.pray.isNotBlank())
                }
                // The amount becomes currency text, is inserted into the string resource template
                // and is then parsed as HTML, so the template may carry markup.
                tvNominal.text = binding.root.context
                    .getString(R.string.message_donor_nominal)
                    .format(data.amount.toString().toCurrency())
                    .asHtml()
                tvUserName.text = data.name
                tvCreatedAt.text = timeAgo(data.createdAt)
                ivUserImage.loadAndScale(data.image ?: "")
                root.onClick { listener.invoke(data) }

                // cElevation is fixed per adapter, so every recycled holder takes the same branch
                // and nothing needs restoring; a flat row loses its background and margins and
                // keeps 16dp side padding.
                if (cElevation == 0f) {
                    root.apply {
                        setBackgroundResource(0)
                        setPaddingRelative(
                            context.dp2px(16),
                            0,
                            context.dp2px(16),
                            0
                        )
                        margin(0f, 0f, 0f, 0f)
                    }
                }
            }
        }
    }
}
