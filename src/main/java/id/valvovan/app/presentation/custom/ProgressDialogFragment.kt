/*
 * Shows a loading dialog whose message comes from the received bundle under LOADING_MESSAGE_KEY,
 * falling back to a default string resource; onStart makes the window background transparent and
 * blocks dismissal.
 */
package id.valvovan.app.presentation.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutProgressDialogBinding
import id.valvovan.app.domain.base.BaseDialogFragment

class ProgressDialogFragment : BaseDialogFragment<LayoutProgressDialogBinding>(LayoutProgressDialogBinding::inflate) {

    /**
     * Resolved once on first read, so later changes to the bundle are not picked up.
     */
    private val loadingMessage by lazy {
        dataReceived?.getString(LOADING_MESSAGE_KEY) ?: getString(R.string.msg_loading_data)
    }

    companion object {
        const val LOADING_MESSAGE_KEY = "loadingMessageKey"
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
    }

    override fun onInitData() {

    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.tvMessage.text = loadingMessage
    }

}
