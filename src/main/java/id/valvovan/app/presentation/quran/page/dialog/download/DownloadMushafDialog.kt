/*
 * A bottom sheet for switching adzan notifications on or off. It observes the current status from
 * HomeViewModel and shows the matching image and texts. The action button flips that status and
 * sends the new value to the hosting context, which must implement AdzanActivationListener. The
 * flip relies on mIsEnable holding the last observed status.
 */
package id.valvovan.app.presentation.quran.page.dialog.download

import android.content.Context
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogAdzanActivationBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick

class DownloadMushafDialog : BaseBottomSheetDialogFragment<DialogAdzanActivationBinding, HomeViewModel>(
    DialogAdzanActivationBinding::inflate, HomeViewModel::class
) {
    private var listener: AdzanActivationListener? = null

    /**
     * Starts false, so a tap before the first status arrives requests enabling.
     */
    private var mIsEnable = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach if the host context does not implement the listener, and the error
        // message names that context.
        listener = try {
            context as AdzanActivationListener
        } catch (e: ClassCastException) {
            throw RuntimeException(
                "$context must implement AdzanActivationListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog holds no reference to the detached host.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.btnAction.onClick {
            // Example: an observed status of true becomes false, so the host receives a request to
            // disable.
            mIsEnable = !mIsEnable
            listener?.onAdzanActivation(mIsEnable)
            dismissDialog()
        }
        binding.btnLater.onClick {
            dismissDialog()
        }
    }

    override fun onInitData() {
        observe(viewModel.adzanNotificationStatus, ::onAdzanNotificationStatus)
        viewModel.getAdzanNotificationStatus()
    }

    private fun onAdzanNotificationStatus(isEnable: Boolean) {
        mIsEnable = isEnable
        // The image is inverted relative to the status: an enabled status shows the off drawable,
        // which matches the disable action.
        binding.ivMesjid.setImageDrawable(
            if (isEnable) requireActivity().getDrawableCompat(R.drawable.ic_adzan_mesjid_off)
            else requireActivity().getDrawableCompat(R.drawable.ic_adzan_mesjid_on)
        )
        binding.tvTitle.text = if (isEnable) getString(R.string.title_nonaktifkan_notifikasi_adzan)
        else getString(R.string.title_aktifkan_notifikasi_adzan)
        binding.tvMessage.text = if (!isEnable) getString(R.string.msg_aktifkan_notifikasi_adzan)
        else getString(R.string.msg_nonaktifkan_notifikasi_adzan)
        binding.btnAction.text = if (isEnable) getString(R.string.action_nonaktifkan)
        else getString(R.string.action_aktifkan)
    }

    /**
     * Implemented by the hosting context, which receives the toggled status.
     */
    interface AdzanActivationListener {
        fun onAdzanActivation(isEnable: Boolean)
    }
}
