/*
 * On each orientation reading, shows the activity's rotate overlay when the angle disagrees with
 * the view model's landscape flag, then calls resizeTerjemahView regardless.
 */
package id.valvovan.app.presentation.quran.page

import android.view.OrientationEventListener

class OrientationChangeListener(private val activity: QuranPageActivity) :
        OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        val isLandscape = activity.viewModel.isLandscape()
        // Device held upright while in landscape mode, or sideways while in portrait mode
        if (isLandscape && (orientation in 359 downTo 350 || orientation in 10 downTo 0)) {
            activity.showBtnRotateOverlay()
        }
        // Portrait matches 270–280 or 80–90 degrees, e.g. 85 shows the overlay; -1, reported when
        // flat, matches nothing and only resizes.
        if (!isLandscape && (orientation in 280 downTo 270 || orientation in 90 downTo 80)) {
            activity.showBtnRotateOverlay()
        }
        activity.resizeTerjemahView()
    }
}
