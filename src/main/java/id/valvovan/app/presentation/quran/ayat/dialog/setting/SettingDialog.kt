/*
 * Shows a bottom-sheet settings dialog for the Quran ayat screen and relays each change to the
 * host context as an OnSettingsListener. Switch, radio and slider states are first filled from the
 * view model and from the mode passed to newInstance. User changes are then forwarded to the
 * listener. After a mode change, the mode radio buttons stay disabled until the activity-scoped
 * view model reports that loading has finished.
 */
package id.valvovan.app.presentation.quran.ayat.dialog.setting

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.material.slider.RangeSlider
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogSettingsBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingDialog: BaseBottomSheetDialogFragment<DialogSettingsBinding, QuranAyatViewModel>(
    DialogSettingsBinding::inflate, QuranAyatViewModel::class
) {

    private var listener: OnSettingsListener? = null
    /**
     * Koin's activity-scoped instance, shared with the host; here it is read only for the
     * load-complete signal.
     */
    private val sharedVM: QuranAyatViewModel by sharedViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is bound here, before any UI callback can fire, so a host context that
            // does not implement the interface fails at attach time.
            listener = context as OnSettingsListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSettingsListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener turns later callbacks into no-ops through the safe calls.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        with(binding) {
            swTerjemahan.setOnCheckedChangeListener { _, isChecked ->
                val text = if (isChecked) getString(R.string.title_aktif) else getString(R.string.title_nonaktif)
                swTerjemahan.text = text
                listener?.onChangeTerjemahan(isChecked)
            }

            swTransliterasi.setOnCheckedChangeListener { _, isChecked ->
                val text = if (isChecked) getString(R.string.title_aktif) else getString(R.string.title_nonaktif)
                swTransliterasi.text = text
                listener?.onChangeTransliterasi(isChecked)
            }

            // This fires on every value change while the thumb is dragged, so the host may receive
            // many font sizes in a row.
            slider.addOnChangeListener(RangeSlider.OnChangeListener { _, value, _ ->
                listener?.onChangeFontSize(value)
            })

            btnClose.onClick { dismissDialog() }
        }
    }

    override fun onInitData() {
        with(viewModel) {
            binding.swTerjemahan.isChecked = getTerjemahanStatus()
            binding.swTransliterasi.isChecked = getTransliterasiStatus()

            // Mode quran surah jika nilai last mode = 0
            if (mode == 0) {
                binding.rgMode.check(R.id.mrb_surah)
            } else {
                binding.rgMode.check(R.id.mrb_juz)
            }

            val fontSize = getTextSize()
            // Stored sizes below 20 leave the slider at its layout default, so 18 is ignored while
            // 24 is applied.
            if (fontSize >= 20) binding.slider.setValues(fontSize)
        }

        binding.rgMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mrb_surah -> listener?.onChangeMode(0)
                R.id.mrb_juz -> listener?.onChangeMode(1)
            }

            // Both options are disabled right after a switch and are only re-enabled when
            // isQuranLoadComplete emits true.
            setRadioButtonVisibility(false)
        }

        observe(sharedVM.isQuranLoadComplete) { isEnable ->
            setRadioButtonVisibility(isEnable)
        }
    }

    private fun setRadioButtonVisibility(isEnable: Boolean) {
        binding.mrbJuz.isEnabled = isEnable
        binding.mrbSurah.isEnabled = isEnable
    }

    interface OnSettingsListener {
        fun onChangeMode(mode: Int)
        fun onChangeFontSize(fontSize: Float)
        fun onChangeTerjemahan(status: Boolean)
        fun onChangeTransliterasi(status: Boolean)
    }

    companion object {
        const val LAST_MODE_KEY = "modeKey"

        fun newInstance(mode: Int):SettingDialog = SettingDialog().apply {
            arguments = bundleOf(LAST_MODE_KEY to mode)
        }
    }

    /**
     * This falls back to 0 (surah mode) when dataReceived is null or lacks the key.
     */
    private val mode: Int by lazy { dataReceived?.getInt(LAST_MODE_KEY, 0) ?: 0 }
}
