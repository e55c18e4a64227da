/*
 * Shows the commentary for one surah as a horizontal pager of per-ayah fragments, with a tab strip
 * kept in step with the pager. onInitData reads the surah and target ayah from the received bundle
 * and registers the observers, then refreshContent clears the pager and asks the view model for
 * the ayah list. When that list arrives, onTranslationReceived merges runs of consecutive ayahs
 * that share a textId into one page and builds the tabs and fragments. It then jumps to any
 * pending ayah or bookmark. Those pending values are set beforehand by the navigation dialog, the
 * bookmark dialog or the bookmark screen result, and cleared once used.
 */
package id.valvovan.app.presentation.tafsir

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import id.valvovan.app.R
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.ActivityScreen
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.quran.ayat.adapter.PagerAdapter
import id.valvovan.app.presentation.quran.ayat.dialog.navigation.AyahNavigationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationListener
import id.valvovan.app.presentation.tafsir.bookmark.dialog.TafsirBookmarkDialogListener
import id.valvovan.app.presentation.tafsir.bookmark.dialog.TafsirContinueReadingDialog
import id.valvovan.app.databinding.ActivityTafsirBinding
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.goneIf
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.shareText
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TafsirActivity : BaseActivity<ActivityTafsirBinding, TafsirViewModel>(
    ActivityTafsirBinding::inflate,
    TafsirViewModel::class
), TranslationListener, AyahNavigationDialog.OnNavigateListener, TafsirBookmarkDialogListener,
    TafsirGuideListener {

    /**
     * Surah whose ayahs are loaded; refreshContent reads it, and it is changed by bookmark
     * results, bookmark selection and ayah navigation.
     */
    private var mSurahID = 0

    /**
     * Ayah to jump to when the next ayah list arrives; onTranslationReceived clears it after one
     * use.
     */
    private var mNavigationAyahEntity: TranslatedQuranAyah? = null

    /**
     * Bookmark to jump to when the next ayah list arrives; it is also handed to each fragment
     * built in setupTab, then cleared after one use.
     */
    private var mSelectedBookmark: TafsirBookmarkEntity? = null

    /**
     * Index of the current page, which is also an index into filteredAyah, used for sharing and
     * for the navigation dialog.
     */
    private var mSelectedPosition: Int = 0

    private var mMenuTafsirItem: Menu? = null

    /**
     * Falls back to a default entity when the bundle or the "surahKey" extra is missing.
     */
    private val surahEntity: QuranSurahEntity by lazy {
        dataReceived?.getParcelable("surahKey") ?: QuranSurahEntity()
    }

    private val translatedQuranAyah: TranslatedQuranAyah by lazy {
        dataReceived?.getParcelable("quranAyahKey") ?: TranslatedQuranAyah()
    }

    /**
     * False when no bundle was received.
     */
    private val isShowBookmark: Boolean by lazy {
        dataReceived?.getBoolean("isShowBookmarkKey") ?: false
    }

    private val pagerAdapter: PagerAdapter by lazy {
        PagerAdapter(this)
    }

    /**
     * Keeps the tabs following the pager; the tab listener in setupTab calls selectPage in the
     * other direction.
     */
    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mSelectedPosition = position
                selectTab(position)
            }
        }

    /**
     * Acts only on RESULT_OK with a "tafsir_bookmark" extra: it switches to the bookmark's surah
     * and reloads. The bookmark's ayah is selected later, once the new list arrives.
     */
    private val bookmarkActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    if (data.hasExtra("tafsir_bookmark")) {
                        mSelectedBookmark =
                            data.getParcelableExtra("tafsir_bookmark")
                        mSurahID = mSelectedBookmark?.surahId ?: 0
                        viewModel.getSurahByID(mSurahID)
                        refreshContent()
                    }
                }
            }
        }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupTranslation()
    }

    /**
     * Binds the settings panel; refreshContent and onTranslationSelected call it again so the
     * label shows the currently selected commentary.
     */
    private fun setupTranslation() {
        binding.apply {
            tvSelectedTafsir.apply {
                text = viewModel.getSelectedTafsir().name
                onClick {
                    showDialogOf(TranslationDialog.newInstance(true, "tafsir"))
                }
            }
            btnClose.onClick {
                toggle()
            }
            tvTafsirSetting.onClick {
                toggle()
            }

            ivArrow.onClick {
                toggle()
            }

            slider.apply {
                // The saved size is applied to the slider only when it is at least 20.0; smaller
                // values leave the slider at its layout value.
                if (viewModel.getTextSize() >= 20.0) {
                    this.values = mutableListOf(viewModel.getTextSize())
                }
                // Each slider move saves the size and pushes it to the page fragment.
                addOnChangeListener { _, value, _ ->
                    viewModel.saveTextSize(value)
                    refreshTextSize()
                }
            }
        }
    }

    /**
     * Uses the current visibility of the menu group: when it is visible, the group is hidden and
     * the arrow points down, otherwise the arrow points up.
     */
    private fun toggle() {
        binding.apply {
            val isShowMenu = groupMenu.visibility == View.VISIBLE
            groupMenu.goneIf(isShowMenu)
            ivArrow.setImageDrawable(
                getDrawableCompat(
                    if (isShowMenu) {
                        R.drawable.ic_baseline_keyboard_arrow_down_24
                    } else {
                        R.drawable.ic_baseline_keyboard_arrow_up_24
                    }
                )
            )
        }
    }

    /**
     * The surah-list observer is registered first, and its callback subscribes to the ayah list,
     * so ayah-list observation only starts after the surah list arrives. The surah id and pending
     * ayah come from the bundle before refreshContent requests data.
     */
    override fun onInitData() {
        observe(this, viewModel.getQuranSurah(), ::onQuranSurahReceived)
        mSurahID = surahEntity.id
        mNavigationAyahEntity = translatedQuranAyah
        observe(this, viewModel.translationQuranAyah, ::onTranslationReceived)
        observe(this, viewModel.surahData, ::onSurahReceived)
        viewModel.getSurahByID(mSurahID)
        checkBookmarksAvailability()
        refreshContent()
    }

    private fun refreshTextSize() {
        val textSize = viewModel.getTextSize()
        val fragment = pagerAdapter.createFragment(mSelectedPosition) as TafsirFragment
        fragment.updateTextSize(textSize)
    }


    /**
     * Both lists are only forwarded to the ayah navigation dialog.
     */
    private var mQuranSurahList: List<QuranSurahEntity> = listOf()
    private fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        mQuranSurahList = data
        observe(this, viewModel.getQuranAyah(), ::onQuranAyahReceived)
    }

    private var mQuranAyahList: List<TranslatedQuranAyah> = listOf()
    private fun onQuranAyahReceived(data: List<TranslatedQuranAyah>) {
        mQuranAyahList = data
    }

    /**
     * Offers the continue-reading sheet only when the caller asked for it and at least one
     * bookmark exists for the current commentary.
     */
    private fun checkBookmarksAvailability() {
        if (viewModel.getTafsirBookmarksByTafsir().isNotEmpty() && isShowBookmark) {
            showBottomSheetDialogOf(
                TafsirContinueReadingDialog()
            )
        }
    }

    private fun onSurahReceived(data: QuranSurahEntity) {
        setupHeader(data)
    }

    private val filteredAyah: ArrayList<TranslatedQuranAyah> = arrayListOf()
    /**
     * Consecutive entries with the same textId collapse into the first one, whose groupAyah
     * becomes the last ayah number of the run. For example, ayahs 5, 6 and 7 sharing a textId
     * become one entry with ayah 5 and groupAyah 7, shown as the tab "Ayat 5-7". The merged entry
     * itself is modified.
     */
    private fun onTranslationReceived(data: List<TranslatedQuranAyah>) {
        filteredAyah.clear()
        data.forEach {
            if (filteredAyah.isNotEmpty() && filteredAyah.last().textId == it.textId) {
                filteredAyah.last().groupAyah = it.ayah
            } else {
                filteredAyah.add(it)
            }
        }
        setupTab(filteredAyah)
        setupViewPager()

        binding.groupLoading.gone()

        // Handle selected Ayah
        if (mNavigationAyahEntity != null) {
            // Picks the page whose range contains the target; a target of 6 matches the 5..7 page.
            // If no page matches, -1 is passed to selectPage.
            val index = filteredAyah.indexOfFirst { translatedQuranAyah ->
                mNavigationAyahEntity!!.ayah >= translatedQuranAyah.ayah &&
                    mNavigationAyahEntity!!.ayah <= (translatedQuranAyah.groupAyah ?: translatedQuranAyah.ayah)
            }
            selectPage(index)
            mNavigationAyahEntity = null
        }

        // Handle selected bookmark
        if (mSelectedBookmark != null) {
            // A bookmark matches only by exact equality with a page's first ayah.
            val index = filteredAyah.indexOfFirst { translatedQuranAyah ->
                translatedQuranAyah.ayah == mSelectedBookmark?.ayah
            }
            selectPage(index)
            mSelectedBookmark = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tafsir, menu)
        mMenuTafsirItem = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_bookmark -> {
                bookmarkActivity.launch(Intent(this, ActivityScreen.tafsirBookmarkScreen))
            }
            R.id.menu_navigasi_ayat -> {
                showAyahNavigationDialog()
            }
            R.id.menu_share -> {
                shareTafsir()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An out-of-range index or a failure while sharing is caught and only logged.
     */
    private fun shareTafsir() {
        try {
            val ayahTafsir = filteredAyah[mSelectedPosition].generateShareMessage()
            shareText(ayahTafsir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAyahNavigationDialog() {
        // Returns early when no page exists at the current position, for example before any data
        // arrives.
        val selectedAyah = filteredAyah.getOrNull(mSelectedPosition) ?: return
        val bundle = bundleOf(
            "surahKey" to mSurahID,
            "ayahKey" to selectedAyah.ayah,
            "quranAyahListKey" to mQuranAyahList,
            "quranSurahListKey" to mQuranSurahList
        )
        showBottomSheetDialogOf(
            AyahNavigationDialog(),
            bundle
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback registered in setupViewPager.
        binding.vpQuran.unregisterOnPageChangeCallback(callback)
    }


    @Suppress("SameParameterValue")
    private fun setupHeader(entity: QuranSurahEntity) {
        binding.appBarView.apply {
            setupTafsirHeader(entity)
            initToolbar(binding.appBarView.toolbar)
        }
    }

    /**
     * Clearing the adapter is what lets setupTab rebuild the pages; the new list arrives through
     * the translationQuranAyah observer.
     */
    private fun refreshContent() {
        pagerAdapter.clearFragments()
        viewModel.getQuranTranslation(mSurahID)
        setupTranslation()
    }

    private fun setupTab(data: ArrayList<TranslatedQuranAyah>) {
        binding.appBarView.tabLayout.apply {
            isSmoothScrollingEnabled = false
            removeAllTabs()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectPage(tab?.position ?: 0)
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {
                }
            })

            // Fragments and tabs are created only when the adapter is empty, which refreshContent
            // ensures by clearing it first.
            if (pagerAdapter.itemCount < 1) {
                data.forEach {
                    val groupAyah = if (it.groupAyah != null) {
                        "-${it.groupAyah}"
                    } else {
                        ""
                    }
                    val tabTitle = "Ayat ${it.ayah}${groupAyah}"
                    addTab(newTab().setText(tabTitle))
                    pagerAdapter.addFragment(
                        TafsirFragment.newInstance(
                            it,
                            it.groupAyah, mSelectedBookmark, mNavigationAyahEntity?.ayah
                        )
                    )
                    // The progress bar advances once per created page, with the page total as its
                    // maximum.
                    updateProgress(data.size, pagerAdapter.itemCount)
                }
            }
        }
    }

    private fun updateProgress(total: Int, progress: Int) {
        binding.pbLoading.apply {
            max = total
            setProgress(progress)
        }
    }

    private fun setupViewPager() {
        binding.vpQuran.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            registerOnPageChangeCallback(callback)
        }
    }

    /**
     * Selects the tab after a 100 ms delay in lifecycleScope, so the delayed step is cancelled
     * when the activity is destroyed.
     */
    private fun selectTab(position: Int) {
        lifecycleScope.launch {
            delay(100)
            binding.appBarView.tabLayout.getTabAt(position)?.select()
        }
    }

    /**
     * Posts the page change to the UI thread and scrolls smoothly.
     */
    private fun selectPage(position: Int) {
        runOnUiThread {
            binding.vpQuran.setCurrentItem(position, true)
        }
    }

    /**
     * Stores the chosen commentary code and reloads the current surah with it.
     */
    override fun onTranslationSelected(data: TranslationEditionEntity) {
        viewModel.setSelectedTafsir(data.code)
        setupTranslation()
        refreshContent()
    }

    /**
     * The header is set straight from the dialog's surah rather than through getSurahByID; the
     * target ayah is selected once the reloaded list arrives.
     */
    override fun onNavigateToPage(ayahEntity: TranslatedQuranAyah, surahEntity: QuranSurahEntity) {
        mNavigationAyahEntity = ayahEntity
        mSurahID = ayahEntity.surahId
        setupHeader(surahEntity)
        refreshContent()
    }

    /**
     * trimIndent strips the shared indentation, so the message contains the Arabic text, the
     * quoted translation and a "QS. surah:ayah" reference.
     */
    private fun TranslatedQuranAyah.generateShareMessage(): String {
        return """
            Allah SWT berfirman:
            
            $arabic
            
            "${generateTranslation(this@generateShareMessage)}"
            
            QS. $surahLatin:$ayah
            
            https://share-link.example/app 
        """.trimIndent()
    }

    /**
     * Footnotes are always removed. The length check uses the raw text, so a 1050-character text
     * that drops to 980 characters after cleaning keeps all 980 characters but still gets the
     * "..." suffix.
     */
    private fun generateTranslation(ayahEntity: TranslatedQuranAyah): String {
        return if (ayahEntity.translation.length > 1000) {
            "${
                ayahEntity.translation.removeFootnote()
                    .take(1000)
            }... \n(Cek detail tafsir di aplikasi Quran Belajar Indonesia)"
        } else {
            ayahEntity.translation.removeFootnote()
        }
    }

    /**
     * Creating or replacing a bookmark needs no action here.
     */
    override fun onBookmarkCreated() {}

    override fun onBookmarkReplaced(data: TafsirBookmarkEntity, createdAt: Long) {}

    /**
     * Switches to the bookmark's surah and reloads; the bookmark's ayah page is selected when the
     * list arrives.
     */
    override fun onBookmarkSelected(data: TafsirBookmarkEntity) {
        mSelectedBookmark = data
        mSurahID = data.surahId
        viewModel.getSurahByID(mSurahID)
        refreshContent()
    }

    /**
     * Runs a two-step guide: the bookmark menu first, then its dismissal marks that tag as shown
     * and starts the settings guide. Each step appears only while its preference tag is unset.
     */
    private fun showGuideView() {
        val hasShown = ShowCasePreference.hasShown(this, "bookmark_tafsir_tag")
        if (!hasShown) {
            val targetView = findViewById<View>(R.id.menu_bookmark)

            showCaseDialog.show(
                this,
                "bookmark_tafsir_tag",
                arrayListOf(
                    ShowCaseObject(
                        targetView,
                        "Lihat Tanda Terahir Baca Tafsir",
                        "Pilih menu ini untuk melihat kumpulan tanda terahir baca tafsir Anda",
                        ShowCaseContentPosition.BOTTOM
                    )
                )
            ) {
                ShowCasePreference.setShown(this, "bookmark_tafsir_tag", true)
                showTafsirMenuGuide()
            }
        }
    }

    /**
     * Points at the guide view over the settings panel and marks its tag as shown when dismissed.
     */
    private fun showTafsirMenuGuide() {
        val hasShown = ShowCasePreference.hasShown(this, "toggle_tafsir_tag")
        if (!hasShown) {
            val viewGuideView = binding.viewGuide

            showCaseDialog.show(
                this,
                "toggle_tafsir_tag",
                arrayListOf(
                    ShowCaseObject(
                        viewGuideView,
                        "Pengaturan Tafsir",
                        "Pilih menu ini untuk merubah jenis Tafsir dan ukuran font Tafsir",
                        ShowCaseContentPosition.TOP
                    )
                )
            ) {
                ShowCasePreference.setShown(this, "toggle_tafsir_tag", true)
            }
        }
    }

    /**
     * Entry point of the guide chain, called through TafsirGuideListener.
     */
    override fun onShowGuide() {
        showGuideView()
    }
}
