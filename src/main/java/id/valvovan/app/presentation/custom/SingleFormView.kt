package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import id.valvovan.app.databinding.LayoutSingleFormBinding
import id.valvovan.app.presentation.listener.EditTextFocusListener
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setBorderColor
import id.valvovan.external.extensions.show

/**
 * One titled field: a read-only value (order id, amount, VA number) or an input (profile name,
 * phone).
 */
class SingleFormView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding =
        LayoutSingleFormBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    fun setStaticInfo(title: String, value: String, editable: Boolean = false) {
        binding.tvFormTitle.text = title
        binding.etForm.setText(value)
        setEnable(editable)
    }

    /**
     * A text action at the end of the field, such as copying the VA number.
     */
    fun addEndText(text: String, onClick: () -> Unit) {
        binding.tvAction.apply {
            this.text = text
            show()
            onClick { onClick() }
        }
    }

    fun addInputType(inputType: Int) {
        binding.etForm.inputType = inputType
    }

    fun addFocusListener() {
        binding.etForm.onFocusChangeListener = EditTextFocusListener(binding.cvForm)
    }

    fun setEnable(isEnable: Boolean) {
        binding.etForm.isEnabled = isEnable
    }

    /**
     * The border turns red while the field is empty; the block gets every new text.
     */
    fun addBorderListener(block: (CharSequence?) -> Unit) {
        binding.etForm.doOnTextChanged { text, _, _, _ ->
            binding.etForm.setBorderColor(binding.cvForm, text.isNullOrEmpty())
            block(text)
        }
    }

    fun getTextValue(): String = binding.etForm.text.toString()
}
