/*
 * At the end of a scale gesture, reports zoom when the final scale factor exceeds 1, and pinch
 * otherwise, including at exactly 1.
 */
package id.valvovan.external.listener

import android.view.ScaleGestureDetector

abstract class PinchZoomListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    abstract fun onPinch()
    abstract fun onZoom()
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (detector.scaleFactor > 1f) {
            onZoom()
        } else {
            onPinch()
        }
    }
}
