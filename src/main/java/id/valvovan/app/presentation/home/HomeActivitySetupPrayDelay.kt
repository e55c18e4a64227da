package id.valvovan.app.presentation.home

import id.valvovan.app.databinding.ActivityHomeBinding
import kotlinx.coroutines.delay

/**
 * Shows the current prayer, waits one minute, then asks for the next prayer time.
 * [loadNextPrayTime] calls the activity's view model, which is private to it.
 */
internal suspend fun showPrayAfterDelay(
    binding: ActivityHomeBinding,
    prayName: String,
    loadNextPrayTime: () -> Unit
) {
    binding.layoutPray.setCurrentPray(prayName)
    // 60000 ms is one minute; delay suspends without blocking, and cancellation skips the reload.
    delay(60000)
    loadNextPrayTime()
}
