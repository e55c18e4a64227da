/*
 * Builds a settings-style row that inflates its own layout into this ConstraintLayout and
 * configures it from XML attributes while it is constructed: divider, title, subtitle, right-side
 * text, leading icon, text style, and which right-side control (icon, switch or text) is visible.
 * After construction, callers change the texts, the right icon and the switch state, and attach
 * click or checked-change listeners through the public setters. Those setters read the lateinit
 * binding, which is assigned only at the end of initialize. setStyle and setActionType therefore
 * take the binding as a parameter, so they can run while initialize is still working.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemSettingBinding
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.invisible
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf

/**
 * A class that represent ItemMenu view
 */

class ItemMenuView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Enum class to set style item view
     *  primary -> title item view with bold style
     *  secondary -> all text item view with reguler style
     */
    enum class MenuStyle {
        /**
         * DEFAULT keeps the text appearance from the inflated layout, because setStyle has no
         * branch that changes it.
         */
        DEFAULT,
        /**
         * Style item view with bold title
         *  1. Title with Text Bold 14
         *  2. SubTitle with Text Regular 12
         */
        PRIMARY,
        /**
         * Menu setting with no bold title
         * 1. Title with Text Regular 14
         * 2. Subtitle with Text Regular 12
         */
        SECONDARY
    }

    /**
     * setActionType shows exactly one of the three right-side controls and hides the other two;
     * DEFAULT means the icon.
     */
    enum class ActionType {
        DEFAULT, // icon
        SWITCH,
        TEXT,
    }

    private lateinit var binding: ItemSettingBinding

    init {
        initialize(attributeSet)
    }

    /**
     * The listener goes on the right-side text view, not on the row, even though the row is made
     * clickable here. It only fires while that text view is visible, for example after
     * setRightText or with the TEXT action type.
     */
    fun onAction(listener: () -> Unit) {
        with(binding) {
            root.isClickable = true
            root.isFocusable = true

            tvAction.onClick {
                listener.invoke()
            }
        }
    }

    fun setSwitch(enabled: Boolean) {
        binding.swAction.isChecked = enabled
    }

    fun onSwitchChange(listener: (isChecked: Boolean) -> Unit) {
        binding.swAction.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }

    /**
     * Makes the whole row tappable and focusable and runs the listener on a tap anywhere on it.
     */
    fun onRootClicked(listener: () -> Unit) = with(binding) {
        root.isClickable = true
        root.isFocusable = true
        root.onClick {
            listener.invoke()
        }
    }

    fun setSubTitle(value: String) {
        binding.tvSubtitle.text = value
    }

    fun setTitle(value: String) {
        binding.tvTitle.text = value
    }

    /**
     * Shows the text and hides the icon unless the value is blank, so setRightText("") leaves both
     * the empty text view and the icon visible.
     */
    fun setRightText(value: String) = with(binding) {
        tvAction.text = value
        tvAction.show()

        ivAction.showIf(value.isBlank())
    }

    /**
     * With the default -1 no drawable is set: the icon keeps its current image but is still shown,
     * and the text view stays visible too. With a real resource id the image is replaced and the
     * text view is hidden.
     */
    fun setRightIcon(@DrawableRes drawableId: Int = -1) = with(binding) {
        ivAction.apply {
            if (drawableId != -1) setImageDrawable(context.getDrawableCompat(drawableId))
            show()
        }

        tvAction.showIf(drawableId == -1)
    }

    /**
     * Every branch sets all three right-side views, so the result never depends on their earlier
     * visibility. For TEXT and DEFAULT the switch is hidden with invisible() rather than gone().
     */
    fun setActionType(binding: ItemSettingBinding, actionType: ActionType) = with(binding) {
        when (actionType) {
            ActionType.SWITCH -> {
                ivAction.gone()
                tvAction.gone()
                swAction.show()
            }
            ActionType.TEXT -> {
                tvAction.show()
                ivAction.gone()
                swAction.invisible()
            }
            else -> {
                swAction.invisible()
                tvAction.gone()
                ivAction.show()
            }
        }
    }

    /**
     * The subtitle color is set after setTextAppearance because the appearance call can replace
     * the text color with the style's own, and the grey would be lost in the other order.
     */
    fun setStyle(binding: ItemSettingBinding, style: MenuStyle): Unit = with(binding) {
        when (style) {
            MenuStyle.PRIMARY -> {
                // change the style of the title
                tvTitle.setTextAppearance(context, R.style.TextViewRobotoBold14)
                // change the style of the sub title
                tvSubtitle.apply {
                    setTextAppearance(context, R.style.TextViewRobotoRegular12)
                    setTextColor(ContextCompat.getColor(context, R.color.grey_500))
                }
            }
            MenuStyle.SECONDARY -> {
                // change the style of the title
                tvTitle.setTextAppearance(context, R.style.TextViewRobotoRegular14)
                // change the style of the sub title
                tvSubtitle.apply {
                    setTextAppearance(context, R.style.TextViewRobotoRegular12)
                    setTextColor(ContextCompat.getColor(context, R.color.grey_500))
                }
            }
            else -> Unit
        }
    }

    /**
     * Exposes the title view itself for changes that setTitle does not cover, such as its styling.
     */
    val title: MaterialTextView
        get() = binding.tvTitle

    private fun initialize(attributeSet: AttributeSet) {
        val inflater = LayoutInflater.from(context)

        // Inflate view menu here
        val itemBinding = ItemSettingBinding.inflate(inflater, this, true)

        // Obtain custom attr from layout xml
        val custom = context.obtainStyledAttributes(attributeSet, R.styleable.QBIMenuAttrs)

        // Attributes are read by raw index into QBIMenuAttrs, so each index must match the
        // attribute's position in that styleable: 1 divider, 6 title, 4 subtitle, 2 action text, 3
        // leading icon, 5 style, 0 action type.
        val isDivider = custom.getBoolean(1, false)
        itemBinding.divider.showIf(isDivider)

        itemBinding.tvTitle.text = custom.getString(6)

        itemBinding.tvSubtitle.text = custom.getString(4)

        // A missing action-text attribute gives null, which hides the text and shows the icon.
        // setActionType below sets both views' visibility again in every branch, so only the text
        // assigned here lasts.
        custom.getString(2).also {
            itemBinding.tvAction.text = it
            itemBinding.tvAction.showIf(it != null)

            itemBinding.ivAction.showIf(it == null)
        }

        // Without a leading-icon attribute the lookup returns -1 and ivIcon keeps the drawable
        // from the layout.
        custom.getResourceId(3, -1).also {
            if (it != -1) {
                itemBinding.ivIcon.setImageDrawable(context.getDrawableCompat(it))
            }
        }

        // Must be 0, 1 or 2, mapping by enum order to DEFAULT, PRIMARY or SECONDARY; any other
        // value makes the array lookup throw during construction.
        var styleValue = custom.getInt(5, 0)
        val style = MenuStyle.values()[styleValue]
        setStyle(itemBinding, style)

        // Runs after the action-text step, so its visibility settings win. An absent attribute
        // gives 0, meaning DEFAULT: icon shown, text gone.
        setActionType(actionType = ActionType.values()[custom.getInt(0, 0)], binding = itemBinding)

        custom.recycle()

        // Assigned last, so the public setters that use this field work only once construction has
        // finished.
        binding = itemBinding
    }
}
