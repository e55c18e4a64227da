/*
 * Shows a Quran translation one page per swipe, numbered by either the Madinah or the standard
 * page scheme depending on a launch extra. When the view model delivers the ayah list, the ayahs
 * are grouped by page and one fragment per page is added to the pager adapter, and the pager then
 * jumps to the requested start page. On each page change, the first ayah of that page supplies the
 * toolbar subtitle, using the surah list that is observed separately. A font size chosen in the
 * settings sheet is saved through the view model and passed to the current page's fragment.
 */
package id.valvovan.app.presentation.quran.page.terjemah

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityTerjemahBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe

class TerjemahActivity : BaseActivity<ActivityTerjemahBinding, TerjemahViewModel>(
    ActivityTerjemahBinding::inflate, TerjemahViewModel::class
), TerjemahSettingDialog.OnFontSizeChangedListener {
    private val pageAdapter by lazy { TerjemahPageAdapter(this) }
    /**
     * Zero-based pager index to open on; it is 0 when no extras were passed.
     */
    private val pagePosition by lazy { dataReceived?.getInt("pagePositionKey") ?: 0 }
    private val isMadinah by lazy { dataReceived?.getBoolean(IS_MADINAH) ?: false }

    /**
     * Index of the page now shown, kept so that font size changes reach the matching fragment.
     */
    private var mPagePosition = 0
    private var mQuranSurahList: List<QuranSurahEntity> = emptyList()
    private lateinit var mQuranAyahList: List<TranslatedQuranAyah>
    /**
     * Keys are one-based page numbers in the chosen numbering scheme.
     */
    private var mQuranAyahByPage: Map<Int, List<TranslatedQuranAyah>> = hashMapOf()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mPagePosition = position
            binding.vpTerjemah.post {
                // Pager positions start at 0 while page keys start at 1, so position 0 maps to
                // page 1. The first ayah on the page decides which surah and juz are shown.
                val ayahSelected = mQuranAyahByPage[position + 1]?.first()
                ayahSelected?.let { ayah ->
                    val selectedPage = if (isMadinah) ayah.pageMd else ayah.page
                    val surah =
                        mQuranSurahList.find { it.id == ayah.surahId } ?: QuranSurahEntity()
                    binding.layoutToolbar.tvDetailPage.text = String.format(
                        "${surah.id}. ${surah.transliteration} • Hal %s, Juz %s",
                        selectedPage, ayah.juz
                    )
                }
            }
        }
    }

    companion object {
        const val IS_MADINAH = "isMadinahKey"
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
    }

    private fun setupViewPager() {
        binding.vpTerjemah.apply {
            adapter = pageAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Pages are expected to run from 1 to N without gaps; a missing number still gets a
        // fragment, with an empty list, so fragment order stays aligned with pager position.
        for (page in 1..mQuranAyahByPage.keys.size) {
            val ayahList = mQuranAyahByPage[page] ?: emptyList()
            val fragment = TerjemahFragment.newInstance(ayahList)
            pageAdapter.addFragment(fragment)
        }

        // Jumps straight to the requested page without a scroll animation.
        binding.vpTerjemah.setCurrentItem(pagePosition, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vpTerjemah.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupToolbar() {
        window.apply {
            statusBarColor = this@TerjemahActivity.getColorCompat(R.color.white)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding.layoutToolbar.apply {
            this@TerjemahActivity.initToolbar(toolbar)
            tvTitle.text = getString(R.string.terjemahan_kemenag_2019)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_quran_page_terjemah, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_setting_terjemah -> {
                showBottomSheetDialogOf(TerjemahSettingDialog())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onInitData() {
        viewModel.apply {
            this@TerjemahActivity.observe(getQuranAyah(), ::onQuranAyahReceived)
            this@TerjemahActivity.observe(getQuranSurah(), ::onQuranSurahReceived)
        }
    }

    private fun onQuranSurahReceived(surahList: List<QuranSurahEntity>) {
        mQuranSurahList = surahList
    }

    private fun onQuranAyahReceived(ayahList: List<TranslatedQuranAyah>) {
        mQuranAyahList = ayahList
        if (mQuranAyahList.isNotEmpty()) {
            // The grouping and pager setup run only for a non-empty list, so an empty result
            // leaves the pager with no adapter.
            mQuranAyahByPage = mQuranAyahList.groupBy { if (isMadinah) it.pageMd else it.page }
            setupViewPager()
        }
    }

    override fun onFontSizeChanged(fontSize: Float) {
        viewModel.saveTextSize(fontSize)
        // Takes the fragment already stored at the current position in the adapter's list rather
        // than building a new one.
        val fragment = pageAdapter.createFragment(mPagePosition) as TerjemahFragment
        fragment.updateTextSize(fontSize)
    }
}
