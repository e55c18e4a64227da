/*
 * Displays one QuranMenuEntity's thumbnail, name and size in the inflated download-info layout.
 * Nothing is shown from the entity until the owner calls setupInfo.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import id.valvovan.app.databinding.LayoutMushafDownloadInfoBinding
import id.valvovan.data.model.QuranMenuEntity
import id.valvovan.external.extensions.getDrawableCompat

class DownloadInfoView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Nullable, but assigned in init, so it is set once construction ends.
     */
    private var binding: LayoutMushafDownloadInfoBinding? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutMushafDownloadInfoBinding.inflate(inflater, this, true)
    }

    fun setupInfo(info: QuranMenuEntity) {
        binding?.apply {
            ivQuran.setImageDrawable(root.context.getDrawableCompat(info.thumbnail))
            // Newlines become spaces so a multi-line name reads on one line.
            tvQuranName.text = info.name.replace("\n", " ")
            // The size is inserted as-is between the label and "MB".
            tvQuranSize.text = "Ukuran file ${info.size} MB"
        }
    }
}
