/*
 * Presents a bottom sheet built from a DialogEntity that newInstance stores in the arguments and
 * dialogEntity reads back. setupData fills the title, message, image and buttons, then data.type
 * picks a variant method that adjusts margins, text sizes, alignment and which extra views appear.
 * Button clicks go to a QBIDialogListener found on the host activity or parent fragment in
 * onAttach and dropped in onDetach, and each call carries the entity's dataType. The checkbox
 * stores a hide-download-alert flag for the entity's quranId through the view model's session.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogQbiBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.presentation.home.HomeViewModel
import id.valvovan.data.local.model.DialogEntity
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.margin
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show

class QBIDialog : BaseBottomSheetDialogFragment<DialogQbiBinding, HomeViewModel>(
    DialogQbiBinding::inflate,
    HomeViewModel::class
) {

    companion object {

        const val DIALOG_DATA_KEY = "dialogDataKey"

        /**
         * The fragment framework keeps arguments when it recreates a fragment, unlike constructor
         * parameters, so the entity is passed this way.
         */
        fun newInstance(entity: DialogEntity): QBIDialog {
            val childFragment = QBIDialog()
            val args = Bundle().apply {
                putParcelable(DIALOG_DATA_KEY, entity)
            }
            childFragment.arguments = args
            return childFragment
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.run {
            btnLater.onClick {
                listener?.onNegativeClicked(
                    this@QBIDialog,
                    dialogEntity.dataType
                )
            }
            btnAction.onClick {
                listener?.onPositiveClicked(
                    this@QBIDialog,
                    dialogEntity.dataType
                )
            }
            // Checking the box stores true and unchecking it stores false, keyed by the entity's
            // quranId.
            cbDontShowAgain.setOnCheckedChangeListener { _, isChecked ->
                viewModel.dataSession.setHideDownloadAlert(isChecked, dialogEntity.quranId)
            }
        }
    }

    override fun onInitData() {
        setupData(dialogEntity)
    }

    /**
     * Variant for type 0 uses centered, smaller title and message text with more space above the
     * action button.
     */
    private fun setupDialogImage() {
        binding.apply {
            btnAction.margin(top = 34f)
            tvTitle.margin(top = 8f)
            tvTitle.textSize = 14f
            tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tvMessage.textSize = 12f
            tvMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

    }

    /**
     * Variant for type 1 uses larger, start-aligned text and does not reveal the checkbox.
     */
    private fun setupDialogTextOnly() {
        binding.apply {
            btnAction.margin(top = 24f)
            tvTitle.margin(top = 16f)
            tvTitle.textSize = 18f
            tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            tvMessage.textSize = 14f
            tvMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Variant for type 3 uses the same text styling as type 1 but shows the checkbox and pulls the
     * action button closer.
     */
    private fun setupDialogTextAndCheckBox() {
        binding.apply {
            btnAction.margin(top = 16f)
            cbDontShowAgain.show()
            tvTitle.margin(top = 16f)
            tvTitle.textSize = 18f
            tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            tvMessage.textSize = 14f
            tvMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Variant for type 4 always shows the download info view, but fills it only when a menu
     * entry's id equals quranId; with no match it stays as inflated.
     */
    private fun setupDialogTextImageAndCheckBox() {
        val menu = viewModel.getListQuranMenu().firstOrNull {
            it.id == dialogEntity.quranId
        }

        binding.apply {
            btnAction.margin(top = 16f)

            downloadInfoView.show()
            menu?.let { downloadInfoView.setupInfo(it) }

            cbDontShowAgain.show()
            tvTitle.margin(top = 16f)
            tvTitle.textSize = 18f
            tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            tvMessage.textSize = 14f
            tvMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Variant for type 2 lays out three buttons, re-labelling btnAction and btnLeftAction and
     * registering their click actions after the ones set earlier in setupData.
     */
    private fun setupThreeButton(data: DialogEntity) {
        binding.apply {
            tvTitle.margin(top = 16f)
            tvTitle.textSize = 18f
            tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            btnAction.margin(top = 16f)
            btnAction.show()
            btnAction.text = getString(data.negativeId)
            btnAction.setCompoundDrawablesWithIntrinsicBounds(data.negativeIconId, 0, 0, 0)

            // Reassigning layoutParams is what requests a new layout; editing the object alone
            // would not move the button.
            val positiveLayoutParams = btnAction.layoutParams as ConstraintLayout.LayoutParams
            positiveLayoutParams.startToEnd = R.id.btn_left_action
            btnAction.layoutParams = positiveLayoutParams
            btnAction.onClick {
                listener?.onPositiveClicked(this@QBIDialog, dialogEntity.dataType)
            }

            btnLeftAction.margin(left = 16f, right = 8f)
            btnLeftAction.show()
            btnLeftAction.text = getString(data.positiveId)
            btnLeftAction.setCompoundDrawablesWithIntrinsicBounds(data.positiveIconId, 0, 0, 0)
            btnLeftAction.onClick {
                listener?.onNegativeClicked(this@QBIDialog, dialogEntity.dataType)
            }

            btnLater.margin(right = 16f)
            btnLater.show()
            btnLater.text = getString(data.laterId)
            // Clears btnLater's side and top anchors and pins it to the parent end below
            // btn_action, which puts it on its own row.
            val negativeLayoutParams = btnLater.layoutParams as ConstraintLayout.LayoutParams
            negativeLayoutParams.apply {
                endToStart = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = R.id.btn_action
            }
            btnLater.layoutParams = negativeLayoutParams
            // In this variant Later only closes the sheet and does not notify the listener.
            btnLater.onClick {
                dismiss()
            }
        }
    }

    private fun setupData(data: DialogEntity) {
        binding.apply {
            tvTitle.text = getString(data.titleId)
            // A resource id of 0 means absent here: messageId 0 falls back to messageString,
            // imageId 0 hides the image and negativeId 0 hides btnLater, while titleId and
            // positiveId are always resolved.
            tvMessage.text = if (data.messageId != 0) getString(data.messageId) else data.messageString
            ivMesjid.apply {
                if (data.imageId != 0)
                    setImageDrawable(
                        this@QBIDialog.context?.getDrawableCompat(data.imageId)
                    )
                else
                    gone()
            }

            btnLater.apply {
                if (data.negativeId != 0) {
                    text = getString(data.negativeId)
                    onClick { listener?.onNegativeClicked(this@QBIDialog, dialogEntity.dataType) }
                }
                else
                    gone()
            }

            btnAction.text = getString(data.positiveId)
            btnAction.onClick { listener?.onPositiveClicked(this@QBIDialog, dialogEntity.dataType) }
        }

        // Runs after the shared setup so the variant's margins and sizes take effect; a type
        // outside 0 to 4, for example 5, keeps only the shared setup with no margin or size
        // changes.
        when (data.type) {
            0 -> setupDialogImage()
            1 -> setupDialogTextOnly()
            2 -> setupThreeButton(data)
            3 -> setupDialogTextAndCheckBox()
            4 -> setupDialogTextImageAndCheckBox()
        }
    }

    /**
     * Read once on first use; with no bundle, or no entry under DIALOG_DATA_KEY, a default
     * DialogEntity is used.
     */
    private val dialogEntity by lazy {
        dataReceived?.getParcelable<DialogEntity>(DIALOG_DATA_KEY) ?: DialogEntity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is checked second, so when both the activity and the parent
            // fragment implement the listener, the parent fragment wins; if neither does, listener
            // stays null.
            if (context is QBIDialogListener) {
                listener = context
            }

            if (parentFragment is QBIDialogListener) {
                listener = parentFragment as QBIDialogListener
            }
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnSelectQoriListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference once detached, so clicks arriving after this call no listener.
        listener = null
    }

    private var listener: QBIDialogListener? = null

}
