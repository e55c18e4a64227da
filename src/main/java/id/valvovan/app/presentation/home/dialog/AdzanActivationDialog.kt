/*
 * Bottom sheet that asks the user to turn adzan notifications on or off. It watches the shared
 * HomeViewModel for the current status and shows the icon, title, message and button label for the
 * opposite state. When the action button is tapped, it sends the toggled value to the host
 * activity through AdzanActivationListener and then dismisses. The host must implement that
 * listener before the dialog attaches.
 */
package id.valvovan.app.presentation.home.dialog

import android.content.Context
import android.os.Bundle

import id.valvovan.app.R
import id.valvovan.app.databinding.DialogAdzanActivationBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick

class AdzanActivationDialog :
    BaseBottomSheetDialogFragment<DialogAdzanActivationBinding, HomeViewModel>(
        DialogAdzanActivationBinding::inflate, HomeViewModel::class
    ) {

    interface AdzanActivationListener {
        fun onAdzanActivation(isEnable: Boolean)
    }

    private var listener: AdzanActivationListener? = null
    /**
     * Holds the last status received from the view model and stays false until one arrives, so a
     * tap before then reports true.
     */
    private var mIsEnable = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast fails for any host that does not implement the listener, and that failure
            // becomes a RuntimeException naming the context.
            listener = context as AdzanActivationListener
        } catch (e: ClassCastException) {
            throw RuntimeException(
                "$context must implement AdzanActivationListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the dialog keeps no reference to the activity once it is gone.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            btnAction.onClick {
                // For example, a current status of true becomes false, so the host is told to
                // disable; the dialog closes without waiting for the host to act on it.
                mIsEnable = !mIsEnable
                listener?.onAdzanActivation(mIsEnable)
                dismissDialog()
            }

            btnLater.onClick {
                dismissDialog()
            }
        }
    }

    override fun onInitData() {
        with(viewModel) {
            // The observer is registered before the request is made, so the status it produces
            // reaches onAdzanNotificationStatus.
            observe(adzanNotificationStatus, ::onAdzanNotificationStatus)
            getAdzanNotificationStatus()
        }
    }

    // The dialog presents the state the action button would switch to
    private fun onAdzanNotificationStatus(isEnable: Boolean) {
        mIsEnable = isEnable
        binding.ivMesjid.setImageDrawable(
            if (isEnable) requireActivity().getDrawableCompat(R.drawable.ic_adzan_mesjid_off)
            else requireActivity().getDrawableCompat(R.drawable.ic_adzan_mesjid_on)
        )

        binding.tvTitle.text =
            if (isEnable) getString(R.string.title_nonaktifkan_notifikasi_adzan)
            else getString(R.string.title_aktifkan_notifikasi_adzan)

        binding.tvMessage.text =
            if (!isEnable) getString(R.string.msg_aktifkan_notifikasi_adzan)
            else getString(R.string.msg_nonaktifkan_notifikasi_adzan)

        binding.btnAction.text =
            if (isEnable) getString(R.string.action_nonaktifkan)
            else getString(R.string.action_aktifkan)
    }
}
