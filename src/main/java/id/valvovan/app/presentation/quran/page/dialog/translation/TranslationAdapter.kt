/*
 * Shows translation editions as rows with a name, a formatted size and a status: downloaded, not
 * downloaded (optionally with an update available), or downloading with a percentage. Taps on the
 * row or its update label go to the inherited item click listener. Taps on the progress bar go to
 * the callback registered through cancelDownload. Each bind picks the state from the entity's
 * downloaded, isUpdateAvailable and downloading fields and switches the icon, progress bar and
 * update label to match.
 */
package id.valvovan.app.presentation.quran.page.dialog.translation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemTranslationBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.external.extensions.bytesFormat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.goneIf
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setTint
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf

class TranslationAdapter : BaseAdapter<TranslationEditionEntity, ItemTranslationBinding>() {

    /**
     * Defaults to a no-op, so a tap on the progress bar before cancelDownload is called does
     * nothing.
     */
    var onCancelClickListener: (TranslationEditionEntity) -> Unit = {}
    var activeState: TranslationEditionEntity? = null

    override val bindingInflater
            : (LayoutInflater, ViewGroup, Boolean) -> ItemTranslationBinding get() {
        return ItemTranslationBinding::inflate
    }

    fun setActiveTranslation(translationEditionEntity: TranslationEditionEntity) {
        activeState = translationEditionEntity
    }

    override fun itemViewHolder(binding: ItemTranslationBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemTranslationBinding)
        : BaseHolder<TranslationEditionEntity>(binding) {

        override fun bind(data: TranslationEditionEntity) {
            binding.apply {

                 // Listeners are set again on every bind, so a reused row reports the entity it
                 // currently shows.
                 root.onClick {
                     onItemClickListener.invoke(data)
                 }

                tvUpdate.onClick {
                    onItemClickListener.invoke(data)
                }

                pbAction.setOnClickListener {
                    onCancelClickListener.invoke(data)
                }

                tvTitle.text = data.name

                // The size is formatted once and reused in whichever subtitle the chosen state
                // shows.
                val size = data.size.bytesFormat()

                // A downloaded edition counts as finished only when no update is pending. One with
                // an update available falls into the else branch and is shown like a download,
                // with the update label.
                when {
                    data.downloaded && !data.isUpdateAvailable -> {
                        tvSubTitle.text = root.context.getString(R.string.translation_downloaded)
                            .format(size)
                        ivAction.setImageResource(R.drawable.ic_baseline_check_24)
                        ivAction.setTint(
                            ContextCompat.getColor(root.context, R.color.teal_300))

                        // Only the edition flagged active gets the check mark. Other downloaded
                        // rows hide the icon.
                        ivAction.showIf(data.isActive)


                        // The progress bar is hidden because no transfer is running for a finished
                        // edition.
                        pbAction.gone()
                    }
                    else -> {

                        ivAction.setImageResource(R.drawable.ic_cloud_download)
                        ivAction.setTint(
                            ContextCompat.getColor(root.context, R.color.grey_500))

                        // Download progress in whole percent
                        val progress = data.downloading?.run {
                            ((toFloat().div(data.size.toFloat())) * 10000).toInt() / 100
                        } ?: 0

                        // For example, 1,234 of 5,000 bytes gives 0.2468 × 10000 = 2468, and
                        // integer division by 100 gives 24. With no transfer, the value is 0.
                        pbAction.progress = progress

                        // With no transfer running, the cloud icon is shown. When an update
                        // exists, the update label takes its place.
                        if (data.downloading == null) {
                            tvSubTitle.text = root.context.getString(R.string.translation_undownload)
                                .format(size)
                            ivAction.show()
                            pbAction.gone()
                            tvUpdate.showIf(data.isUpdateAvailable)
                            ivAction.goneIf(data.isUpdateAvailable)


                        } else {
                            // While downloading, the subtitle shows the size and percent, and the
                            // progress bar replaces both the icon and the update label.
                            tvSubTitle.text = root.context.getString(R.string.translation_downloading)
                                .format(size, "$progress %")
                            ivAction.gone()
                            pbAction.show()
                            tvUpdate.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the handler for progress bar taps and replaces any earlier one.
     */
    fun cancelDownload(callback: (TranslationEditionEntity) -> Unit) {
        onCancelClickListener = callback
    }

}
