package id.valvovan.external.utilities

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Repeats the given drawable at its own size across the whole bounds, left to right and top to
 * bottom; the last column and row are clipped at the edge.
 */
class TillingDrawable(private val drawable: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        val tileWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: bounds.width()
        val tileHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: bounds.height()
        if (tileWidth <= 0 || tileHeight <= 0) return
        canvas.save()
        canvas.clipRect(bounds)
        var top = bounds.top
        while (top < bounds.bottom) {
            var left = bounds.left
            while (left < bounds.right) {
                drawable.setBounds(left, top, left + tileWidth, top + tileHeight)
                drawable.draw(canvas)
                left += tileWidth
            }
            top += tileHeight
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
