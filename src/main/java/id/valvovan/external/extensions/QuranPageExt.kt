/*
 * Builds and applies highlight bitmaps for page images. Bitmaps are made in ARGB_8888, either
 * fresh or taken from Glide's bitmap pool. A canvas copies a bitmap unscaled through an identity
 * Matrix, rectangles are filled with a colour resource, and an ImageView shows or clears a
 * highlight by setting its background.
 */
package id.valvovan.external.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import id.valvovan.external.R

fun createBitmap(width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

fun createBitmapByGlide(context: Context, width: Int, height: Int): Bitmap =
        Glide.get(context).bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)

fun Context.drawRectangle(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, background: Int = R.color.yellow_100) {
    // The float edges are cut toward zero by toInt, so 10.9 becomes 10.
    val rectangle = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    val paint = Paint()
    // background is a colour resource id, not a colour value, so it is resolved through
    // getColorCompat first.
    paint.color = this.getColorCompat(background)
    canvas.drawRect(rectangle, paint)
}

fun Canvas.createHighlightOf(bitmap: Bitmap) =
        drawBitmap(bitmap, Matrix(), null)

fun ImageView.setHighlight(highlight: BitmapDrawable) {
    background = highlight
}

fun ImageView.removeHighlight() {
    background = null
}
