package id.valvovan.external.extensions

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * url may be a web address or a local file path; Glide loads both.
 */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * The scale type is set before loading because Glide picks its crop from the ImageView's scale
 * type (CENTER_CROP crops, FIT_CENTER fits).
 */
fun ImageView.loadAndScale(url: String, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER) {
    this.scaleType = scaleType
    Glide.with(this).load(url).into(this)
}

/**
 * Looks a drawable up by its resource name; 0 when there is none of that name.
 */
fun Context.getDrawableId(name: String): Int =
    resources.getIdentifier(name, "drawable", packageName)
