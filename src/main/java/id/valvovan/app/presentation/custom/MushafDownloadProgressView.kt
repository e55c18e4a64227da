/*
 * Shows download progress for one mushaf, identified by the id last passed to setProgress.
 * setProgress stores that id, looks up the matching QuranMenuEntity to fill in the name and the
 * page-count message, and updates the counter text and the progress bar. The click handler from
 * setListener repeats the lookup with the stored id at click time and passes the result, or null,
 * to the caller.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogProgressMushafDownloadBinding
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.model.QuranMenuEntity
import id.valvovan.external.extensions.onClick

class MushafDownloadProgressView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    enum class MushafDownloadStyle {
        PRIMARY,
        SECONDARY
    }

    private lateinit var binding: DialogProgressMushafDownloadBinding

    init {
        val inflater = LayoutInflater.from(context)

        binding = DialogProgressMushafDownloadBinding.inflate(inflater, this, true)

        val customObtain = context.obtainStyledAttributes(
            attributeSet, R.styleable.QBIDownloadMushafAttrs
        )

        // The style attribute must be 0 or 1 (PRIMARY or SECONDARY); any other value makes the
        // array lookup throw while the view is constructed.
        val style = MushafDownloadStyle.values()[
                customObtain.getInt(0, 0)
        ]

        setStyle(binding, style)

        customObtain.recycle()
    }

    fun setStyle(
        binding: DialogProgressMushafDownloadBinding,
        style: MushafDownloadStyle
    ) = binding.run {
        when (style) {
            MushafDownloadStyle.PRIMARY -> {
            }
            MushafDownloadStyle.SECONDARY -> {
            }
        }
    }

    var quranId = ""

    /**
     * The entry is looked up on each click, so it follows the quranId from the most recent
     * setProgress, not the one current when the listener was set.
     */
    fun setListener(block: (menu: QuranMenuEntity?) -> Unit) {
        binding.root.onClick {
            block.invoke(getMenu(quranId))
        }
    }

    /**
     * Builds a new LocalRepository and scans its list on each call. It returns the first entry
     * whose id equals quranID, or null when none does.
     */
    internal fun getMenu(quranID: String): QuranMenuEntity? = run {
        val menus = LocalRepository().getListQuranMenu()

        menus.forEach {
            if (it.id == quranID) return@run it
        }
        null
    }

    fun setProgress(
        progress: Int,
        max: Int = 604,
        quranID: String
    ): Unit = binding.run {
        // Stored before the texts are filled, so a later click resolves the same mushaf shown
        // here.
        this@MushafDownloadProgressView.quranId = quranID

        tvMushafName.text = getTitle(quranID)
        tvLoadingMessage.text = context.getString(R.string.msg_downloading_page).format(getMenu(quranID)?.size.toString())
        // With the default max, a progress of 10 reads "10/604".
        tvDownloadedMessage.text = "$progress/$max"

        pbLoading.apply {
            setProgress(progress)
            setMax(max)
        }
    }

    private fun getTitle(id: String) : String {
        // A missing entry gives an empty title. Line breaks in the name become spaces, so a
        // two-line name shows on one line.
        return getMenu(id)?.name.orEmpty().replace("\n", " ")
    }

}
