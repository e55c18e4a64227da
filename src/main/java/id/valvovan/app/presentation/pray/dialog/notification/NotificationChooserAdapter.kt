/*
 * Renders Adzan rows and forwards row and play/pause clicks to a listener set through setListener.
 * With no listener set, clicks do nothing. Three string fields mark which row is playing,
 * downloading or active. Each setter replaces its field and calls notifyDataSetChanged, so every
 * row rebinds with the new state. Playing is matched by data.id, while downloading and active are
 * matched by data.code.
 */
package id.valvovan.app.presentation.pray.dialog.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemNotificationTypeBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.app.presentation.pray.mapToDrawable
import id.valvovan.data.remote.response.Adzan
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.visibleIf

class NotificationChooserAdapter : BaseAdapter<Adzan, ItemNotificationTypeBinding>() {

    private var listener: NotificationListener? = null

    /**
     * Holds an Adzan id, compared against data.id in bind.
     */
    private var idPlaying = ""

    /**
     * Holds an Adzan code, compared against data.code in bind.
     */
    private var idDownloading = ""
    private var activeState = ""
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemNotificationTypeBinding
        get() = ItemNotificationTypeBinding::inflate

    override fun itemViewHolder(binding: ItemNotificationTypeBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    fun setActive(adzan: String){
        activeState = adzan
        notifyDataSetChanged()
    }

    /**
     * Calling with no argument resets the field to its default, and all rows rebind.
     */
    fun setPlay(id: String = "") {
        this.idPlaying = id
        notifyDataSetChanged()
    }

    fun setDownloading(id: String = "") {
        this.idDownloading = id
        notifyDataSetChanged()
    }

    fun setListener(listener: NotificationListener) {
        this.listener = listener
    }

    inner class ViewHolder(val binding: ItemNotificationTypeBinding) :
        BaseHolder<Adzan>(binding) {
        override fun bind(data: Adzan) {
            binding.apply {
                root.onClick {
                    listener?.onSelected(data)
                }
                tvTitle.text = data.name
                // Margins, divider and icon padding are re-applied on every bind, so recycled rows
                // always show the same layout.
                tvTitle.margin(top = 12f)

                tvSubTitle.text = data.desc
                tvSubTitle.margin(bottom = 12f)
                viewHorizontalDivider.gone()
                ivPlay.setImageResource(
                    if (idPlaying != data.id) R.drawable.baseline_play_arrow_24
                    else R.drawable.baseline_pause_24
                )
                ivPlay.showIf(isShowPlayButton(data.type))
                ivPlay.onClick {
                    // idPlaying is read when the click happens, not when the row was bound. So a
                    // row tapped after setPlay with its id reports a pause even before it rebinds.
                    if (idPlaying != data.id) {
                        listener?.onPlayClicked(data)
                    } else {
                        listener?.onPauseClicked(data)
                    }
                }
                ivDownloading.visibleIf(data.code == idDownloading)
                tvDoneMark.visibleIf(data.code == activeState)
                ivIcon.apply {
                    // Sets left padding 2 and right padding 8 while keeping the view's current top
                    // and bottom padding.
                    setPadding(2, paddingTop, 8, paddingBottom)
                    setImageDrawable(context.getDrawableCompat(data.type.mapToDrawable()))
                }
            }
        }

    }

    /**
     * Only the types "silent" and "off" hide the play button. Any other value, including an
     * unknown one, shows it. For example, "silent" gives false and the button is hidden.
     */
    private fun isShowPlayButton(type: String): Boolean {
        return (type != "silent") && (type != "off")
    }

    interface NotificationListener {
        fun onSelected(data: Adzan)

        fun onPlayClicked(data: Adzan)

        fun onPauseClicked(data: Adzan)
    }
}
