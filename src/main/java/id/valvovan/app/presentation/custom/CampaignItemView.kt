/*
 * Shows one stat row made of an icon, a title, a value and an optional unit, with a placeholder
 * look that can be switched on from XML. In init, the first attribute of the ShimmerView styleable
 * is read and assigned to isShimmer. The setter of isShimmer then applies the placeholder styling
 * through setupShimmer and invalidates the view. The two setValue overloads fill the value and the
 * unit, and only the Any? overload formats the value through toCurrency.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutCampaignItemBinding
import id.valvovan.external.extensions.dpToPx
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.goneIf
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.toCurrency

class CampaignItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding = LayoutCampaignItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    /**
     * Because this setter runs setupShimmer, the assignment in init styles the view even when the
     * attribute is false.
     */
    private var isShimmer = false
        set(value) {
            field = value
            setupShimmer(value)
            invalidate()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShimmerView, 0, 0)

        try {
            // First attribute of the ShimmerView styleable
            isShimmer = typedArray.getBoolean(0, isShimmer)
        } finally {
            // The array is recycled in finally, so it is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Calling this directly does not update isShimmer. In both modes it replaces the icon with the
     * round placeholder, so any icon set earlier through setIcon has to be set again afterwards.
     */
    fun setupShimmer(isShimmer: Boolean) {
        binding.apply {
            tvCampaignItemUnit.goneIf(isShimmer)
            setIcon(R.drawable.bg_round_placeholder)

            tvCampaignItemTitle.apply {
                setTextColor(context.getColorCompat(if (isShimmer) R.color.grey_300 else R.color.grey_500))
                setBackgroundResource(if (isShimmer) R.drawable.bg_round_placeholder else 0)
            }

            tvCampaignItemValue.apply {
                setTextColor(context.getColorCompat(if (isShimmer) R.color.grey_300 else R.color.grey_500))
                setBackgroundResource(if (isShimmer) R.drawable.bg_round_placeholder else 0)
                // In placeholder mode the value gets a 128dp minimum width so it reads as a bar.
                // Otherwise the minimum is 12dp.
                minWidth = (if (isShimmer) 128 else 12).dpToPx(resources).toInt()
            }
        }
    }

    fun setIcon(drawableId: Int) {
        binding.apply {
            ivCampaignItem.setImageDrawable(context.getDrawableCompat(drawableId))
        }
    }

    fun setTitle(title: String) {
        binding.apply {
            tvCampaignItemTitle.text = title
        }
    }

    /**
     * A String argument resolves to this more specific overload, so strings are shown exactly as
     * given, with no currency formatting. A null value clears the text, and a blank unit hides the
     * unit view.
     */
    fun setValue(value: String? = null, unit: String = "", valueColor: Int = R.color.grey_900) {
        binding.apply {
            tvCampaignItemValue.apply {
                text = value
                setTextColor(context.getColorCompat(valueColor))
            }
            tvCampaignItemUnit.apply {
                text = unit
                showIf(unit.isNotBlank())
            }
        }
    }

    /**
     * Non-String values, such as numbers, come here. They are converted with toString and then
     * formatted by toCurrency using the given currency.
     */
    fun setValue(value: Any? = null, unit: String = "", valueColor: Int = R.color.grey_900, currency: String = "") {
        binding.apply {
            tvCampaignItemValue.apply {
                // Falls back to the infinity sign when there is no value to format
                text = value?.toString()?.toCurrency(currency) ?: "∞"
                setTextColor(context.getColorCompat(valueColor))
            }
            tvCampaignItemUnit.apply {
                text = unit
                showIf(unit.isNotBlank())
            }
        }
    }
}
