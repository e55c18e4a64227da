/*
 * A progress dialog that the user cannot dismiss. It shows a fixed payment title and a message
 * taken from its arguments.
 */
package id.valvovan.app.presentation.campaign

import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.FragmentProgressBinding
import id.valvovan.app.domain.base.BaseDialogFragment
import id.valvovan.app.presentation.custom.ProgressDialogFragment

/**
 * Shown while the donation is being charged, so the button can't send it twice.
 */
class PaymentProgressFragment : BaseDialogFragment<FragmentProgressBinding>(FragmentProgressBinding::inflate) {

    override fun onStart() {
        super.onStart()
        // Set in onStart, which runs each time the dialog becomes visible, so back presses and
        // outside taps keep doing nothing.
        isCancelable = false
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.title_payment)
        // dataReceived is filled in onViewCreated before onInitUI is called. If there are no
        // arguments, or no message under the key, the generic loading text is shown.
        binding.tvMessage.text = dataReceived?.getString(ProgressDialogFragment.LOADING_MESSAGE_KEY)
            ?: getString(R.string.msg_loading_data)
    }

    override fun onInitData() {
    }
}
