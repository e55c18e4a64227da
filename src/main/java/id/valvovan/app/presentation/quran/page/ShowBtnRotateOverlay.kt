/*
 * Shows the rotate button after 500 ms and hides it 3 s later, suspending the calling coroutine
 * the whole time.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.app.databinding.ActivityQuranPageBinding
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.show
import kotlinx.coroutines.delay

suspend fun showBtnRotateOverlay(binding: ActivityQuranPageBinding) {
    delay(500)
    binding.btnRotateOverlay.show()
    delay(3000)
    binding.btnRotateOverlay.gone()
}
