/*
 * Maps an adzan audio type string to its icon; any other type shows adzan-on.
 */
package id.valvovan.app.presentation.pray

import androidx.annotation.DrawableRes

import id.valvovan.app.R

@DrawableRes
fun String.mapToDrawable() = when (this) {
    "silent" -> R.drawable.ic_adzan_off
    "low" -> R.drawable.ic_outline_volume_down_24
    "off" -> R.drawable.ic_baseline_block_24
    else -> R.drawable.ic_adzan_on
}
