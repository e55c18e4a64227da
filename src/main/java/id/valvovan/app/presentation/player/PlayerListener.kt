/*
 * Player control click callbacks, each defaulting to a no-op so implementers override only what
 * they need.
 */
package id.valvovan.app.presentation.player

import android.view.View

interface PlayerListener {
    fun onMenuClicked() {}
    fun onRootClicked() {}
    fun onPrevClicked() {}
    fun onPlayClicked(view: View) {}
    fun onNextClicked() {}
    fun onAyahLoopClicked() {}
    fun onSurahLoopClicked() {}
}
