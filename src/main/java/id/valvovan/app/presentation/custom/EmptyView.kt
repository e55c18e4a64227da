/*
 * Placeholder view with an icon, title, message and action button. Its first content comes from
 * XML attributes read in init. setMessage can replace the text later, and onButtonClicked attaches
 * the button's action.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutEmptyViewBinding
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.goneIf
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

class EmptyView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding =
        LayoutEmptyViewBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, this, true
        )

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.QBIEmptyViewAttrs)

        val title = array.getString(R.styleable.QBIEmptyViewAttrs_emptyView_title)
        binding.tvTitle.text = title

        val message = array.getString(R.styleable.QBIEmptyViewAttrs_emptyView_message)
        binding.tvMessage.apply {
            text = message
            // goneIf receives true when the attribute is missing or empty.
            goneIf(message.isNullOrEmpty())
        }

        val actionBtn = array.getString(R.styleable.QBIEmptyViewAttrs_emptyView_btnTitle)
        binding.btnAction.apply {
            text = actionBtn
            goneIf(actionBtn.isNullOrEmpty())
        }

        // -1 marks a missing icon attribute, in which case the layout's own image is left
        // unchanged.
        val icon = array.getResourceId(R.styleable.QBIEmptyViewAttrs_emptyView_icon, -1)
        if (icon != -1) {
            binding.ivIcon.setImageDrawable(context.getDrawableCompat(icon))
        }

        // Recycled only after every attribute has been read, since the array must not be used
        // afterwards.
        array.recycle()
    }

    /**
     * Unlike init, empty strings here are the signal: an empty message or button title is passed
     * to showIf as false.
     */
    fun setMessage(title: String, message: String, actionButton: String) {
        binding.apply {
            tvTitle.text = title
            tvMessage.apply {
                showIf(message.isNotEmpty())
                text = message
            }
            btnAction.apply {
                showIf(actionButton.isNotEmpty())
                text = actionButton
            }
        }
    }

    /**
     * Each call hands a new block to onClick on the action button.
     */
    fun onButtonClicked(block: () -> Unit) {
        binding.btnAction.onClick { block.invoke() }
    }


}
