/*
 * Splits each click on a view into single-click and double-click callbacks by timing it against
 * the previous click.
 */
package id.valvovan.external.listener

import android.view.View

abstract class OnDoubleClickListener : View.OnClickListener {

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 1000L
    }

    var lastClickTime: Long = 0L
    abstract fun onSingleClick(view: View?)
    abstract fun onDoubleClick(view: View?)
    override fun onClick(view: View?) {
        val clickTime = System.currentTimeMillis()
        onSingleClick(view)
        // A click less than 1000 ms after the last one fires both callbacks, with onSingleClick
        // always called first.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(view)
        }
        lastClickTime = clickTime
    }
}
