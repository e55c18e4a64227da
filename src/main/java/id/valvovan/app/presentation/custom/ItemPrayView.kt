/*
 * Shows one prayer as an icon, a name and a time, in a layout it inflates into itself when
 * constructed. setPrayView fills the icon and name from resource ids, and setPrayTime sets the
 * time text. setNormalView and setGrayscaleView switch all three between two color schemes.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemSholatBinding
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.setTint

class ItemPrayView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemSholatBinding

    init {
        binding = ItemSholatBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    /**
     * Both ids must be valid resources, because the drawable and the string are resolved
     * immediately.
     */
    fun setPrayView(
        @StringRes strId: Int,
        @DrawableRes iconId: Int
    ) = binding.run {
        ivPray.setImageDrawable(context.getDrawableCompat(iconId))
        tvPrayName.text = context.getString(strId)
    }

    fun setPrayTime(time: String) = binding.run {
        tvPrayTime.text = time
    }

    /**
     * Clears any color filter on the icon and colors the time teal and the name grey.
     */
    fun setNormalView() = binding.run {
        ivPray.clearColorFilter()
        tvPrayTime.setTextColor(ContextCompat.getColor(context, R.color.teal_300))
        tvPrayName.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
    }

    /**
     * Paints the icon and both texts with the single grey_300 color.
     */
    fun setGrayscaleView() = binding.run {
        ivPray.setTint(ContextCompat.getColor(context, R.color.grey_300))
        tvPrayTime.setTextColor(ContextCompat.getColor(context, R.color.grey_300))
        tvPrayName.setTextColor(ContextCompat.getColor(context, R.color.grey_300))
    }
}
