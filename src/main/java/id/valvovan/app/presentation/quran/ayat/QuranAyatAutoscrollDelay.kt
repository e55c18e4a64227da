package id.valvovan.app.presentation.quran.ayat

import kotlinx.coroutines.delay

// Shows the autoscroll view only if no newer timer was started meanwhile
internal suspend fun QuranAyatActivity.showAutoscrollAfterDelay(timer: Long) {
    // Cancelling the coroutine during this 1.5 s wait skips the show entirely.
    delay(1500)
    // autoscrollTimer is read through the class, so all instances share one latest value.
    if (timer == QuranAyatActivity.autoscrollTimer) {
        showAutoscrollView(isAutoScroll)
    }
}
