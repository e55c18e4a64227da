/*
 * Bottom-sheet dialog that lets the user pick a translation text size with a slider and reports
 * each change to the hosting context. The host must implement OnFontSizeChangedListener. onAttach
 * casts the context to it and fails at once otherwise, and onDetach drops the reference. On open,
 * the slider starts from the size stored through TerjemahViewModel.
 */
package id.valvovan.app.presentation.quran.page.terjemah

import android.content.Context
import android.os.Bundle
import id.valvovan.app.databinding.DialogTerjemahSettingsBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.external.extensions.onClick

class TerjemahSettingDialog : BaseBottomSheetDialogFragment<DialogTerjemahSettingsBinding, TerjemahViewModel>(
    DialogTerjemahSettingsBinding::inflate, TerjemahViewModel::class
) {
    private var listener: OnFontSizeChangedListener? = null

    interface OnFontSizeChangedListener {
        fun onFontSizeChanged(fontSize: Float)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnFontSizeChangedListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSettingsListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) = with(binding) {
        with(slider) {
            addOnChangeListener { _, value, _ ->
                listener?.onFontSizeChanged(value)
            }
        }
        btnClose.onClick {
            dismissDialog()
        }
    }

    override fun onInitData() = with(viewModel) {
        with(binding) {
            val textSize = getTextSize()
            // A stored size below 20 leaves the slider at its layout default. This includes the 0
            // returned when nothing was saved.
            if (textSize >= 20F) {
                slider.values = listOf(textSize)
            }
        }
    }
}
