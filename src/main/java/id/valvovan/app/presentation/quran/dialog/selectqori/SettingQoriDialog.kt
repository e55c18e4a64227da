/*
 * Shows the murottal qori, the translation qori and the translation-audio switch held in the
 * player configuration, in a bottom sheet. Tapping either qori row records which role is being
 * changed in mSelectType and opens SelectQoriGridDialog. That dialog reports back through
 * onQoriSelected, and setupQoriData then writes the chosen qori into that role. Both a qori change
 * and a switch change save the whole configuration through the view model and pass it to the
 * host's SettingQoriListener.
 */
package id.valvovan.app.presentation.quran.dialog.selectqori

import android.content.Context
import android.os.Bundle
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogQoriSettingBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.player.SelectQoriGridDialog
import id.valvovan.data.local.model.PlayerConfigurationEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showToast

/**
 * Implements the grid dialog's listener interface so the chosen qori can be delivered to
 * onQoriSelected on this sheet.
 */
class SettingQoriDialog : BaseBottomSheetDialogFragment<DialogQoriSettingBinding, SelectQoriViewModel>(DialogQoriSettingBinding::inflate, SelectQoriViewModel::class)  , SelectQoriGridDialog.OnSelectQoriListener{

    companion object {
        const val QORI_TYPE_MUROTTAL = "murottal"
        const val QORI_TYPE_TRANSLATE = "translation"
    }

    interface SettingQoriListener {
        fun onConfigurationChanged(configuration: PlayerConfigurationEntity)
    }

    /**
     * Read only when the grid dialog answers, so each row sets it before opening the grid; the
     * answer goes to whichever row was tapped last.
     */
    private var mSelectType: String = QORI_TYPE_MUROTTAL
    private var listener: SettingQoriListener? = null

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.apply {
            btnTutup.onClick {
                dismissDialog()
            }

            clQoriMurottal.onClick {
                mSelectType = QORI_TYPE_MUROTTAL
                selectQoriDialog()
            }

            clQoriTerjemah.onClick {
                mSelectType = QORI_TYPE_TRANSLATE
                selectQoriDialog()
            }
        }
    }

    private fun selectQoriDialog() {
        showDialogOf(SelectQoriGridDialog(mSelectType))
    }

    override fun onInitData() {
        // The configuration is read once here; later changes refresh only the views they touch.
        setupConfiguration(viewModel.getPlayerConfiguration())
    }

    private fun setupConfiguration(configuration: PlayerConfigurationEntity) {
        setupSelectedQori(configuration.murottalQori)
        setupSelectedQoriTranslator(configuration.translationQori)
        setupTranslationStatus(configuration.isPlayTranslation)
    }

    private fun setupTranslationStatus(isActive: Boolean) {
        binding.apply {
            tvAktif.text = getString(if (isActive) R.string.title_aktif else R.string.title_nonaktif)
            swAudioTerjemah.isChecked = isActive
            // The listener is attached after isChecked is set, so showing the stored state does
            // not save, toast or notify.
            swAudioTerjemah.setOnCheckedChangeListener { compoundButton, isActive ->
                viewModel.getPlayerConfiguration().apply {
                    isPlayTranslation = isActive
                    viewModel.setPlayerConfiguration(this)
                    listener?.onConfigurationChanged(this)
                }
                requireActivity().showToast(if (isActive) R.string.msg_translation_active else R.string.msg_translation_inactive)
                tvAktif.text = getString(if (isActive) R.string.title_aktif else R.string.title_nonaktif)
            }
        }
    }

    private fun setupSelectedQori(entity: QoriEntity) {
        binding.apply {
            tvQoriMurottalName.text = entity.name
            ivQoriMurottal.loadImage(entity.image)
        }
    }

    private fun setupSelectedQoriTranslator(entity: QoriEntity) {
        binding.apply {
            tvQoriTerjemah.text = entity.name
            ivQoriTerjemah.loadImage(entity.image)
        }
    }

    override fun onQoriSelected(qoriEntity: QoriEntity) {
        setupQoriData(qoriEntity)
    }

    private fun setupQoriData(qoriEntity: QoriEntity) {
        // For example, with mSelectType "translation" only translationQori and its row change, and
        // murottalQori stays as stored. The configuration is saved and sent to the listener even
        // when neither type matches.
        viewModel.getPlayerConfiguration().apply {
            if (mSelectType == QORI_TYPE_TRANSLATE) {
                translationQori = qoriEntity
                setupSelectedQoriTranslator(qoriEntity)
            } else
            if (mSelectType == QORI_TYPE_MUROTTAL) {
                murottalQori = qoriEntity
                setupSelectedQori(qoriEntity)
            }
            viewModel.setPlayerConfiguration(this)
            listener?.onConfigurationChanged(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is SettingQoriListener) {
                listener = context
            }

            // Checked after the activity, so a parent fragment that implements SettingQoriListener
            // replaces the activity as listener.
            if (parentFragment is SettingQoriListener) {
                listener = parentFragment as SettingQoriListener?
            }
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSelectQoriListener")
        }
    }
}
