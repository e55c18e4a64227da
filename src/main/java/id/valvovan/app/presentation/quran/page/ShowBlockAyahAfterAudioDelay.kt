/*
 * Waits 500 ms, then queues createBlockAyahOnFragment on the pager's UI thread; cancelling the
 * coroutine during the wait skips it.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.app.databinding.ActivityQuranPageBinding
import kotlinx.coroutines.delay

internal suspend fun showBlockAyahAfterAudioDelay(
    binding: ActivityQuranPageBinding,
    activity: QuranPageActivity
) {
    delay(500)
    binding.vpQuran.post {
        activity.createBlockAyahOnFragment()
    }
}
