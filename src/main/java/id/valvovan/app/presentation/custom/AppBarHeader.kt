/*
 * Inflates a header layout into this ConstraintLayout and exposes its toolbar and surah tab row so
 * callers can configure them directly. The setup methods write the title, a subtitle built from
 * the two-part format_dot_middle string, and the tab row's visibility: setTitle hides the tabs,
 * while setupQuranAyah and setupTafsirHeader show them. Each method touches only its own views, so
 * a subtitle set earlier stays when setTitle or setupQuranAyah runs later.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemAppBarHeaderBinding
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.show

class AppBarHeader(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var binding: ItemAppBarHeaderBinding

    var toolbar: MaterialToolbar
    var tabLayout: TabLayout

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the inflated views as children of the header
        // itself.
        binding = ItemAppBarHeaderBinding.inflate(inflater, this, true)

        // Public so callers reach these two views while the binding stays private.
        toolbar = binding.toolbar
        tabLayout = binding.tabSurah
    }

    fun setSurahName(surah: String, detail: String) {
        binding.tvSurah.text =
            String.format(context.getString(R.string.format_dot_middle), surah, detail)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
        binding.tabSurah.gone()
    }

    fun setupQuranAyah(title: String) {
        binding.tvTitle.text = title
        binding.tabSurah.show()
    }

    fun setupTafsirHeader(surah: QuranSurahEntity) {
        binding.tvTitle.text = surah.latinName

        // The second argument always ends in a fixed " Ayat" suffix; a surah with numAyah 7 gets
        // its location and "7 Ayat" filled into the format.
        binding.tvSurah.text = binding.root.context.getString(R.string.format_dot_middle)
            .format(surah.location, "${surah.numAyah} Ayat")

        binding.tabSurah.show()
    }
}
