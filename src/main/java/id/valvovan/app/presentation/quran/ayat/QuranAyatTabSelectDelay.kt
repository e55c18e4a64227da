/*
 * Waits 100 ms in the calling coroutine, then selects the tab at the given position. An
 * out-of-range position gives a null tab, so nothing is selected.
 */
package id.valvovan.app.presentation.quran.ayat

import id.valvovan.app.databinding.ActivityQuranAyatBinding
import kotlinx.coroutines.delay

internal suspend fun ActivityQuranAyatBinding.selectTabAfterDelay(position: Int) {
    delay(100)
    appBarView.tabLayout.getTabAt(position)?.select()
}
