/*
 * Shows the Quran as a horizontal pager with one page per surah or one per juz, chosen by a mode
 * value, plus an ayah audio player and an auto-scroll bar. Data arrives through a fixed observer
 * chain: the surah list, then the ayah list (grouped by surah and by juz into companion maps),
 * then the mode, which builds the pages and tabs and jumps to the last-read position. Selection,
 * playback and speed state sit in the companion object, so every instance shares them and code
 * outside the class can reach them without an instance; onDestroy resets part of it. Audio plays
 * one ayah at a time: getMurrotal yields a file path, onAudioAvailable plays it, and the
 * completion listener advances startAudioIndex, repeating or looping according to the repeat
 * counters and the murotal setting.
 */
package id.valvovan.app.presentation.quran.ayat

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityQuranAyatBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.gotoTafsirScreen
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showNoInternetDialog
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.quran.ayat.adapter.PagerAdapter
import id.valvovan.app.presentation.quran.ayat.dialog.navigation.AyahNavigationDialog
import id.valvovan.app.presentation.quran.ayat.dialog.setting.SettingDialog
import id.valvovan.app.presentation.quran.ayat.fragments.JuzFragment
import id.valvovan.app.presentation.quran.ayat.fragments.SurahFragment
import id.valvovan.app.presentation.quran.dialog.murotal.MurotalDialog
import id.valvovan.app.presentation.quran.dialog.selectqori.SelectQoriDialog
import id.valvovan.app.presentation.quran.history.QuranHistoryDialog
import id.valvovan.app.presentation.quran.listener.OnScreenTapListener
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationListener
import id.valvovan.data.local.model.MurotalSettingEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.external.extensions.clear
import id.valvovan.external.extensions.createAudio
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.slideDownGone
import id.valvovan.external.extensions.slideDownShow
import id.valvovan.external.extensions.slideUpGone
import id.valvovan.external.extensions.slideUpShow
import id.valvovan.external.extensions.gone
import id.valvovan.external.model.LastPageEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuranAyatActivity :
    BaseActivity<ActivityQuranAyatBinding, QuranAyatViewModel>(
        ActivityQuranAyatBinding::inflate,
        QuranAyatViewModel::class
    ),
    AyahNavigationDialog.OnNavigateListener, SettingDialog.OnSettingsListener,
    SelectQoriDialog.OnSelectQoriListener, OnScreenTapListener,
    QuranHistoryDialog.QuranHistoryListener, MurotalDialog.OnMurotalSettingListener,
    QBIDialogListener, TranslationListener {

    /**
     * Each extra is read once from the received bundle on first use. quranId falls back to
     * "per-ayat" and is the key for the last page, the history and the fragments.
     */
    private val quranId: String by lazy { dataReceived?.getString("quranIdKey") ?: "per-ayat" }
    /**
     * When null, setLastPosition asks the view model for the saved last page instead.
     */
    private val lastPage: LastPageEntity? by lazy { dataReceived?.getParcelable("lastPageKey") }
    /**
     * When true, onQuranModeStatus skips the reading-history dialog after the first load.
     */
    private val ignoreHistory: Boolean by lazy { dataReceived?.getBoolean("ignoreHistoryKey") ?: false }
    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(this@QuranAyatActivity) }
    /**
     * Label and speed pairs. mSelectedSpeedIndex indexes this list and defaults to 9, so the list
     * needs at least ten entries for the first read in setupAutoScrollView.
     */
    private val scrollSpeed: ArrayList<Pair<String, Float>> by lazy { viewModel.getSpeedPairs() }

    /**
     * Replaced each time onAudioAvailable receives a file, and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Path of the current ayah's file, kept so that a plain repeat can replay it without fetching
     * it again.
     */
    private var audioPath = ""
    internal var isAutoScroll = false
    private var isRepeat = false
    private var isScrollAyah = false
    /**
     * Index of the page on screen: surahId - 1 in surah mode, juz - 1 in juz mode.
     */
    private var mPagePosition = 0
    /**
     * Page index of the ayah being recited, using the same mapping as mPagePosition. When the two
     * differ, the old highlight is cleared or playMurotal switches pages.
     */
    private var playingTab = 0
    /**
     * Extra plays left for the current ayah. saveRepeatCount is the value it is reset to for each
     * new ayah. For example, 2 means the ayah is heard three times.
     */
    private var repeatCount = 0
    private var saveRepeatCount = 0
    /**
     * startAudioIndex is the index in mQuranAyahList of the ayah playing. endAudioIndex is the
     * last index of a murotal range and is read only while a setting is active.
     */
    private var startAudioIndex = 0
    private var endAudioIndex = 0
    private lateinit var mQoriList: List<QoriEntity>
    private var mSurahEntity = QuranSurahEntity()
    private var mAyahEntity = TranslatedQuranAyah()
    private var mQoriEntity = QoriEntity()
    private var mSettingMurotal = MurotalSettingEntity()
    /**
     * 0 means one page per surah. Any other value means one page per juz.
     */
    private var mQuranMode = 0
    private var mQuranAyahList = listOf<TranslatedQuranAyah>()
    private var mQuranHistoryList = listOf<QuranHistoryEntity>()
    /**
     * Overwritten with the size of the received surah list, and used as the loading bar's maximum.
     */
    private var mTotalSurah: Int = 114
    
    /**
     * Each casts the page at mPagePosition, and the cast holds only for the current mode's
     * fragment type. Callers therefore use getSurahFragment only when mQuranMode is 0 and
     * getJuzFragment otherwise.
     */
    private fun getSurahFragment(): SurahFragment = (pagerAdapter.createFragment(mPagePosition) as SurahFragment)
    private fun getJuzFragment(): JuzFragment = (pagerAdapter.createFragment(mPagePosition) as JuzFragment)
    /**
     * Surah-mode page listener. The work is posted to the pager's queue, so it runs after this
     * callback returns rather than inside it.
     */
    private val surahPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.vpQuran.post {
                mPagePosition = position
                selectTab(mPagePosition)
                
                // Update app bar view with initial Surah position
                mSurahEntity = mQuranSurahList!![position]
                // Needs mQuranSurahList in pager order. An empty default entity is used when the
                // surah has no grouped ayahs.
                mAyahEntity = mAyahBySurah!![mSurahEntity.id]?.first() ?: TranslatedQuranAyah()
                
                // If we're navigating to a different page than the one with audio playing,
                // clear the highlight from the previously playing audio
                if (mPagePosition != playingTab) {
                    getSurahFragment().clearHighlight()
                }
                
                // Use mQuranAyahList[startAudioIndex] to get correct Surah ID during playback
                val currentAyah = if (isPlayed) mQuranAyahList[startAudioIndex] else mAyahEntity
                mSelectedSurah = currentAyah.surahId
                mSelectedAyah = currentAyah.ayah
                mSelectedJuz = currentAyah.juz
                
                updateAppBarView(currentAyah.ayah, currentAyah.surahTransliteration, currentAyah.surahId)
            }
        }
    }
    /**
     * Juz-mode page listener. Juz keys start at 1, so position 0 reads mAyahByJuz[1].
     */
    private val juzPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.vpQuran.post {
                mPagePosition = position
                selectTab(mPagePosition)
                // Waits for the next animation frame so the new fragment can be attached. A
                // pending navigation, flagged by isScrollAyah, is passed to the fragment once and
                // then cleared, so later swipes do not jump back to that ayah.
                binding.vpQuran.postOnAnimation {
                    getJuzFragment().run {
                        if (isScrollAyah && isAdded) {
                            saveAyahPosition(mLastSurah, mLastAyahPosition)
                            isScrollAyah = false
                        }
                    }
                }
                
                // Update app bar view with initial Juz position
                mAyahEntity = mAyahByJuz!![position + 1]?.first() ?: TranslatedQuranAyah()
                // first throws when nothing matches, so the juz's first ayah must belong to a
                // surah in mQuranSurahList.
                mSurahEntity = mQuranSurahList!!.first { it.id == mAyahEntity.surahId }
                
                // If we're navigating to a different page than the one with audio playing,
                // clear the highlight from the previously playing audio
                if (mPagePosition != playingTab) {
                    getJuzFragment().clearHighlight()
                }
                
                // Use mQuranAyahList[startAudioIndex] to get correct Juz ID during playback
                val currentAyah = if (isPlayed) mQuranAyahList[startAudioIndex] else mAyahEntity
                mSelectedSurah = currentAyah.surahId
                mSelectedAyah = currentAyah.ayah
                mSelectedJuz = currentAyah.juz
                
                updateAppBarView(currentAyah.ayah, currentAyah.surahTransliteration, currentAyah.surahId)
            }
        }
    }

    /**
     * Builds only the toolbar, the player controls and the auto-scroll bar. Pages and tabs wait
     * until onQuranModeStatus has the data.
     */
    override fun onInitUI(savedInstanceState: Bundle?) {
        setupHeader()
        setupMediaController()
        setupAutoScrollView()
    }

    private fun setupMediaController() = binding.viewPlayer.run {
        ivPlay.onClick {
            // The first press looks up the selected ayah in the full list, marks playback as
            // started and requests its audio. Later presses only pause or resume the existing
            // player and swap the icon.
            if (!isPlayed) {
                startAudioIndex = mQuranAyahList!!.indexOfFirst {
                    it.surahId == mSelectedSurah && it.ayah == mSelectedAyah
                }
                isPlayed = true
                createBlockAyahFragment()
                viewModel.getMurrotal(this@QuranAyatActivity, mSelectedSurah, mSelectedAyah)
            } else {
                mediaPlayer?.let { mediaPlayer ->
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        isPlaying = false
                    } else {
                        mediaPlayer.start()
                        isPlaying = true
                    }
                    setPlayerButton(isPlaying)
                }
            }
        }
        ivRepeat.onClick {
            // Each press steps the extra-play count through 0, 1, 2, 4, 9 and back to 0, which
            // gives 1, 2, 3, 5 or 10 total plays. The label and the stored setting both show the
            // total, saveRepeatCount + 1.
            repeatCount = when (repeatCount) {
                0 -> {
                    saveRepeatCount = 1
                    isRepeat = true
                    1
                }
                1 -> {
                    saveRepeatCount = 2
                    isRepeat = true
                    2
                }
                2 -> {
                    saveRepeatCount = 4
                    isRepeat = true
                    4
                }
                4 -> {
                    saveRepeatCount = 9
                    isRepeat = true
                    9
                }
                else -> {
                    saveRepeatCount = 0
                    isRepeat = false
                    0
                }
            }
            mSettingMurotal.repeatCount = saveRepeatCount + 1

            groupRepeatCount.showIf(repeatCount >= 1)
            tvRepeat.text = String.format("%s", repeatCount + 1)
        }
        ivMoreQori.onClick { showDialogOf(SelectQoriDialog()) }
        ivTune.onClick {
            // With no active setting, the dialog's range defaults to the whole surah (surah mode)
            // or the whole juz holding mAyahEntity. An active setting keeps its earlier range.
            // Start and end use the ayah id field, which setAudioIndex later matches on.
            val mQuranList = if (mQuranMode == 0) mAyahBySurah!![mAyahEntity.surahId] else mAyahByJuz!![mAyahEntity.juz]
            if (!mSettingMurotal.isSetting) {
                mSettingMurotal.apply {
                    startSurahId = mQuranList?.first()?.surahId ?: 0
                    endSurahId = mQuranList?.last()?.surahId ?: 0

                    startAyahId = mQuranList?.first()?.id ?: 0
                    endAyahId = mQuranList?.last()?.id ?: 0
                }
            }
            showBottomSheetDialogOf(MurotalDialog.newInstance(mSettingMurotal))
        }
    }

    /**
     * The speed buttons only move the index. setScrollControlView disables them at either end,
     * which keeps the index inside scrollSpeed.
     */
    private fun setupAutoScrollView() = binding.viewAutoscroll.run {
        tvMessage.text = scrollSpeed[mSelectedSpeedIndex].first
        ivPlay.onClick { runAutoScroll() }
        ivDecreaseSpeed.onClick {
            mSelectedSpeedIndex -= 1
            setScrollControlView()
        }
        ivIncreaseSpeed.onClick {
            mSelectedSpeedIndex += 1
            setScrollControlView()
        }
        ivClose.onClick { showAutoscrollView(false) }
    }

    /**
     * Applies the selected speed to the current page; surah mode also passes the last ayah index,
     * numAyah - 1. It then refreshes the label and disables minus at index 0 and plus at the last
     * index.
     */
    private fun setScrollControlView() {
        if (mQuranMode == 0) getSurahFragment().setAutoScrollSpeed(
            scrollSpeed[mSelectedSpeedIndex].second,
            mSurahEntity.numAyah - 1
        ) else getJuzFragment().setAutoScrollSpeed(scrollSpeed[mSelectedSpeedIndex].second)
        binding.viewAutoscroll.run {
            tvMessage.text = scrollSpeed[mSelectedSpeedIndex].first

            val isMinSpeed = mSelectedSpeedIndex == 0
            val isMaxSpeed = mSelectedSpeedIndex == scrollSpeed.size - 1

            ivDecreaseSpeed.isEnabled = !isMinSpeed
            ivDecreaseSpeed.setImageDrawable(
                getDrawableCompat(if (isMinSpeed) R.drawable.ic_minus_grey else R.drawable.ic_minus)
            )

            ivIncreaseSpeed.isEnabled = !isMaxSpeed
            ivIncreaseSpeed.setImageDrawable(
                getDrawableCompat(if (isMaxSpeed) R.drawable.ic_plus_grey else R.drawable.ic_plus)
            )
        }
    }

    /**
     * Attaches a scroll-state listener to the current page. Every state change refreshes the app
     * bar from the ayah in view. An idle state after a user scroll toggles auto-scroll, and an
     * idle state while auto-scroll runs reapplies the speed.
     */
    internal fun showAutoscrollView(isShow: Boolean = true) {
        if (mQuranMode == 0) {
            if (getSurahFragment().isAdded)
                getSurahFragment().apply {
                    onRecyclerViewNewStateListener { state, isScrolled ->
                        updateAppBarView(getSurahFragment().getCurrentAyah(),mSurahEntity.transliteration, mSurahEntity.id)
                        if (state == RecyclerView.SCROLL_STATE_IDLE && isScrolled) runAutoScroll()
                        if (state == RecyclerView.SCROLL_STATE_IDLE && isAutoScroll)
                            getSurahFragment().setAutoScrollSpeed(scrollSpeed[mSelectedSpeedIndex].second,
                                mSurahEntity.numAyah - 1
                            )
                    }
                }
        } else {
            if (getJuzFragment().isAdded) getJuzFragment().apply {
                onRecyclerViewNewStateListener { state, isScrolled ->
                    val currentAyah = getJuzFragment().getCurrentAyah()
                    // In juz mode the surah name is looked up per ayah because one page spans
                    // several surahs. A missing surah gives the string "null".
                    val transliteration = mQuranSurahList.firstOrNull { it.id == currentAyah.surahId }?.transliteration.toString()
                    updateAppBarView(currentAyah.ayah, transliteration, currentAyah.surahId)
                    if (state == RecyclerView.SCROLL_STATE_IDLE && isScrolled) runAutoScroll()
                    if (state == RecyclerView.SCROLL_STATE_IDLE && isAutoScroll) getJuzFragment().setAutoScrollSpeed(scrollSpeed[mSelectedSpeedIndex].second)
                }
            }
        }
        if (isShow) {
            binding.appBarView.toolbar.slideUpGone(binding.root)
            binding.viewPlayer.root.show()
            binding.viewAutoscroll.root.slideUpShow(binding.root)
        } else {
            binding.appBarView.toolbar.slideDownShow(binding.root)

            binding.viewAutoscroll.root.slideDownGone(binding.root)
            binding.viewPlayer.root.show()
        }
        // runAutoScroll toggles the flag, so it is first set to the opposite of the wanted state.
        // When shown, isAutoScroll becomes false, runAutoScroll starts scrolling and sets it to
        // true. When hidden, the reverse happens and scrolling stops.
        isAutoScroll = !isShow
        runAutoScroll()
    }

    /**
     * Toggles auto-scroll on the current page's fragment and swaps the play and pause icon to
     * match.
     */
    private fun runAutoScroll() {
        val viewAutoscroll = binding.viewAutoscroll
        if (isAutoScroll) {
            if (mQuranMode == 0) {
                getSurahFragment().stopAutoScroll()
            } else getJuzFragment().stopAutoScroll()
            isAutoScroll = false
            viewAutoscroll.ivPlay.setImageDrawable(getDrawableCompat(R.drawable.ic_play))
        } else {
            if (mQuranMode == 0)
                getSurahFragment().setAutoScrollSpeed(scrollSpeed[mSelectedSpeedIndex].second,
                    mSurahEntity.numAyah - 1
                )
            else getJuzFragment().setAutoScrollSpeed(scrollSpeed[mSelectedSpeedIndex].second)

            isAutoScroll = true
            viewAutoscroll.ivPlay.setImageDrawable(getDrawableCompat(R.drawable.ic_pause))
        }
    }

    /**
     * Registers only the listener for the current mode. clearPageConfig and onDestroy unregister
     * with the same mode test, so mQuranMode must still hold the old value when they run.
     */
    private fun setupViewPager() = binding.vpQuran.run {
        adapter = pagerAdapter
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
        offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        if (mQuranMode == 0) registerOnPageChangeCallback(surahPageChangeCallback)
        else registerOnPageChangeCallback(juzPageChangeCallback)
    }

    /**
     * Adds one fragment per surah, or one per juz key in the order first met in the ayah list.
     * Page index then equals surahId - 1 or juz - 1 when both lists run in order from 1.
     */
    private fun setupSurahPage() {
        binding.pbLoading.max = mTotalSurah
        if (mQuranMode == 0) {
            mQuranSurahList.forEach {
                SurahFragment.newInstance(quranId, it).apply {
                    pagerAdapter.addFragment(this)
                    // Inside apply, binding alone would be the fragment's.
                    this@QuranAyatActivity.binding.pbLoading.setProgressCompat(this@QuranAyatActivity.binding.pbLoading.progress, true)
                }
            }
        } else {
            mAyahByJuz.keys.forEach {
                JuzFragment.newInstance(quranId, it).apply {
                    pagerAdapter.addFragment(this)
                    // Inside apply, binding alone would be the fragment's.
                    this@QuranAyatActivity.binding.pbLoading.setProgressCompat(this@QuranAyatActivity.binding.pbLoading.progress, true)
                }
            }
        }
    }

    /**
     * Tabs are rebuilt on every call, but the selection listener is added once per activity,
     * guarded by isTabReady. onDestroy resets that flag so the next instance adds its own
     * listener.
     */
    private fun setupTab() = binding.appBarView.tabLayout.let { tabs ->
        tabs.isSmoothScrollingEnabled = false
        tabs.removeAllTabs()
        if (!isTabReady) {
            isTabReady = true
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) = selectPage(tab?.position ?: 0)
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
        if (mQuranMode == 0) {
            mQuranSurahList.forEach {
                tabs.addTab(
                    tabs.newTab()
                        .setText(String.format(getString(R.string.format_period_middle), it.id, it.transliteration))
                )
            }
        } else {
            mAyahByJuz.keys.forEach {
                tabs.addTab(tabs.newTab().setText(String.format("Juz %s", it)))
            }
        }
    }

    /**
     * Starts from the lastPage extra, else the saved last page. If no ayah matches, an empty
     * default entity is used. It also sets the pending-scroll values: mLastAyahPosition is
     * zero-based, so ayah 7 becomes 6.
     */
    private fun setLastPosition() {
        val mLastPage = lastPage ?: viewModel.getLastPage(quranId)
        mAyahEntity = mQuranAyahList.firstOrNull {
            it.surahId == mLastPage.surah && it.ayah == mLastPage.ayah
        } ?: TranslatedQuranAyah()
        mSelectedSurah = mAyahEntity.surahId
        mSelectedAyah = mAyahEntity.ayah
        mSelectedJuz = mAyahEntity.juz
        mLastJuz = mSelectedJuz
        mLastSurah = mSelectedSurah
        mLastAyahPosition = mSelectedAyah - 1
        isScrollAyah = true
        // For example, surah mode at surah 18 opens page 17, and juz mode at juz 3 opens page 2.
        mPagePosition = if (mQuranMode == 0) mSelectedSurah - 1 else mSelectedJuz - 1
        setPagePosition(mPagePosition)

        updateAppBarView(mAyahEntity.ayah,mAyahEntity.surahTransliteration,mAyahEntity.surahId)
        binding.groupLoading.gone()
    }

    /**
     * Selects the matching tab after 100 ms, in a coroutine tied to the activity's lifecycle.
     */
    private fun selectTab(position: Int) = lifecycleScope.launch {
        delay(100)
        binding.appBarView.tabLayout.getTabAt(position)?.select()
    }

    /**
     * Stamps autoscrollTimer with the time of each tab selection. Only the newest selection, if
     * unchanged after 500 ms, reapplies the speed, and only while auto-scroll runs.
     */
    private fun selectPage(position: Int) = runOnUiThread {
        binding.vpQuran.setCurrentItem(position, true)
        autoscrollTimer = System.currentTimeMillis()
        val timer = autoscrollTimer
        lifecycleScope.launch {
            // Only the latest tab selection applies the auto scroll speed to the new page
            delay(500)
            if (timer == autoscrollTimer && isAutoScroll) setScrollControlView()
        }
    }

    /**
     * Moves with a smooth scroll at once, then sets the same item again without animation 500 ms
     * later.
     */
    private fun setPagePosition(position: Int) {
        lifecycleScope.launch {
            delay(500)
            binding.vpQuran.setCurrentItem(position, false)
        }
        runOnUiThread {
            binding.vpQuran.setCurrentItem(position, true)
        }
    }

    private fun setupHeader() = binding.appBarView.let { appBarView ->
        appBarView.setupQuranAyah(getString(R.string.title_quran_per_ayat))
        initToolbar(appBarView.toolbar)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getColorCompat(R.color.white)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Surah mode shows "id name" and "Ayat n". Juz mode shows mSelectedJuz and ignores the surah
     * arguments.
     */
    private fun updateAppBarView(ayah: Int, surahName:String = "", surahId:Int = 0) {
        if (mQuranMode == 0) {
            binding.appBarView.setSurahName(
                "$surahId ${surahName}",
                "Ayat ${ayah}"
            )
        } else {
            binding.appBarView.setSurahName("Juz $mSelectedJuz", "Ayat $ayah")
        }
    }

    /**
     * Companion values outlive the activity, so the selection and flags are reset here before a
     * new instance reads them. The player is released, and the mode's page listener is
     * unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        isShowDialog = true
        isTabReady = false
        autoscrollTimer = 0
        isPlayed = false
        mSelectedSurah = 0
        mSelectedAyah = 0
        mSelectedJuz = 0
        mediaPlayer?.release()
        if (mQuranMode == 0) binding.vpQuran.unregisterOnPageChangeCallback(surahPageChangeCallback)
        else binding.vpQuran.unregisterOnPageChangeCallback(juzPageChangeCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_quran_ayat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_navigasi_ayat -> {
                // Posted so the fragment is read after pending layout work. In surah mode only the
                // ayah is refreshed, because the page already fixes the surah. Both full lists go
                // to the navigation dialog in the bundle.
                binding.vpQuran.post {
                    if (mQuranMode == 0) mSelectedAyah = getSurahFragment().getCurrentAyah()
                    else {
                        val currentAyah = getJuzFragment().getCurrentAyah()
                        mSelectedSurah = currentAyah.surahId
                        mSelectedAyah = currentAyah.ayah
                        mSelectedJuz = currentAyah.juz
                    }
                    val bundle = bundleOf(
                        "surahKey" to mSelectedSurah,
                        "ayahKey" to mSelectedAyah,
                        "quranAyahListKey" to mQuranAyahList,
                        "quranSurahListKey" to mQuranSurahList,
                    )
                    showBottomSheetDialogOf(AyahNavigationDialog(), bundle)
                }
            }
            R.id.menu_autoscroll -> {
                showAutoscrollView(true)
            }
            R.id.menu_setting -> {
                showBottomSheetDialogOf(SettingDialog.newInstance(mQuranMode))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the target as the last page. If its page is already shown, the fragment scrolls
     * directly. Otherwise the pager jumps without animation; in juz mode the juz listener then
     * uses isScrollAyah and the mLast values to reach the ayah.
     */
    override fun onNavigateToPage(ayahEntity: TranslatedQuranAyah, surahEntity: QuranSurahEntity) {
        mAyahEntity = ayahEntity
        mSelectedSurah = mAyahEntity.surahId
        mSelectedAyah = mAyahEntity.ayah
        mSelectedJuz = mAyahEntity.juz
        mLastJuz = mSelectedJuz
        mLastSurah = mSelectedSurah
        mLastAyahPosition = mSelectedAyah - 1
        isScrollAyah = true
        viewModel.saveLastPage(quranId, mAyahEntity.page, mSelectedJuz, mSelectedSurah, mSelectedAyah)
        if (mQuranMode == 0) {
            if (mPagePosition == mSelectedSurah - 1) binding.vpQuran.post {
                if (getSurahFragment().isAdded) getSurahFragment().scrollToPosition(mLastAyahPosition)
            } else {
                mPagePosition = mSelectedSurah - 1
                binding.vpQuran.setCurrentItem(mPagePosition, false)
            }
        } else {
            if (mPagePosition == mSelectedJuz - 1) binding.vpQuran.post {
                if (getJuzFragment().isAdded) getJuzFragment().scrollToPosition(mLastSurah, mLastAyahPosition)
            } else {
                mPagePosition = mSelectedJuz - 1
                binding.vpQuran.setCurrentItem(mPagePosition, false)
            }
        }
    }

    /**
     * Marks the selected ayah on the current page: surah mode scrolls to its zero-based position,
     * and juz mode highlights it by surah and ayah. This is skipped when the fragment is not
     * attached.
     */
    private fun createBlockAyahFragment() {
        if (mQuranMode == 0) {
            binding.vpQuran.post {
                getSurahFragment().apply {
                    if (isAdded) {
                        scrollToPosition(mSelectedAyah - 1)
                    }
                }
            }
        } else {
            binding.vpQuran.post {
                getJuzFragment().apply {
                    if (isAdded) {
                        highlightAyah(mSelectedSurah, mSelectedAyah)
                    }
                }
            }
        }
    }

    /**
     * Loads the display flags before the observers are registered. The surah observer later
     * registers the ayah observer, and that one triggers the mode load.
     */
    override fun onInitData() {
        isTerjemahan = viewModel.getTerjemahanStatus()
        isTransliterasi = viewModel.getTransliterasiStatus()
        
        // Set up observers
        observe(viewModel.historyList, ::onQuranHistory)
        observe(viewModel.getQuranSurah(), ::onQuranSurahReceived)
        observe(viewModel.quranMode, ::onQuranModeStatus)
        observe(viewModel.noAudioInternet, ::onNoAudioInternet)
        observe(viewModel.isDownloading, ::onDownloadingMurrotal)
        observe(viewModel.filePath, ::onAudioAvailable)
        observe(viewModel.listQori, ::onListQoriAvailable)
        viewModel.getQuranHistoryByType(quranId)
        viewModel.getListQori()
    }

    internal fun onDownloadingMurrotal(isDownloading: Boolean) = binding.pbLoadingMurrotal.showIf(isDownloading)

    /**
     * Shows the dialog whatever value is emitted. Its positive button with dataType 0 retries
     * through onRetry.
     */
    internal fun onNoAudioInternet(isNoInternet: Boolean) = showNoInternetDialog()

    internal fun onQuranHistory(data: List<QuranHistoryEntity>) {
        mQuranHistoryList = data
    }

    /**
     * With no saved qori (empty id) and a non-empty list, the first qori is chosen and saved.
     * Otherwise the saved qori is used, even when the list is empty.
     */
    internal fun onListQoriAvailable(data: List<QoriEntity>) {
        mQoriList = data
        if (viewModel.getSelectedQori().id.isEmpty() && data.isNotEmpty()) {
            mQoriEntity = mQoriList.first()
            viewModel.saveSelectedQori(mQoriEntity)
        } else mQoriEntity = viewModel.getSelectedQori()
        binding.viewPlayer.tvQori.text = mQoriEntity.name
    }

    /**
     * Each file replaces the previous player, which is cleared first, and starts at once.
     */
    internal fun onAudioAvailable(audioPathFile: String) {
        audioPath = audioPathFile
        mediaPlayer?.clear()
        mediaPlayer = createAudio(audioPath)
        mediaPlayer?.start()
        isPlayed = true
        mediaPlayer?.setOnCompletionListener {
            // Range mode: each ayah repeats until repeatCount reaches 0, then the count is reset
            // and the index advances. After endAudioIndex, a loopTime of 0 or 1 stops and holds
            // the index at the end. Any other value restarts the range and lowers loopTime. For
            // example, loopTime 3 plays the range three times, and a negative value keeps
            // restarting it.
            if (mSettingMurotal.isSetting) {
                if (repeatCount != 0) {
                    repeatCount -= 1
                    playMurotal()
                } else {
                    repeatCount = saveRepeatCount
                    startAudioIndex++
                    if (startAudioIndex > endAudioIndex) {
                        if (mSettingMurotal.loopTime <= 1 && mSettingMurotal.loopTime > -1) {
                            mSettingMurotal.isSetting = false
                            isPlaying = false
                            setPlayerButton(isPlaying)
                            startAudioIndex = endAudioIndex
                        } else {
                            setAudioIndex(mSettingMurotal)
                            mSettingMurotal.loopTime -= 1
                            playMurotal()
                        }
                    } else {
                        playMurotal()
                    }
                }
            } else {
                // Plain mode: repeats replay the same file directly. After the last repeat the
                // count is restored only when repeat is on, and playback moves through the whole
                // list until its final ayah, where only the icon is reset.
                if (repeatCount != 0) {
                    onAudioAvailable(audioPath)
                    repeatCount -= 1
                } else {
                    if (isRepeat) repeatCount = saveRepeatCount
                    if (startAudioIndex < mQuranAyahList.size - 1) {
                        startAudioIndex++
                        playMurotal()
                    } else {
                        binding.viewPlayer.ivPlay.setImageDrawable(getDrawableCompat(R.drawable.ic_play))
                    }
                }
            }
        }
        // Syncs isPlaying and the button with the player's real state once it is prepared.
        mediaPlayer?.setOnPreparedListener {
            isPlaying = it.isPlaying
            setPlayerButton(isPlaying)
        }
    }

    /**
     * Makes the ayah at startAudioIndex the selection and works out its page. If that page is not
     * on screen, the pager jumps there and waits 500 ms before marking the ayah, so the new
     * fragment can attach. The audio is then requested.
     */
    private fun playMurotal() {
        mQuranAyahList.get(startAudioIndex).let { ayah ->
            mSelectedSurah = ayah.surahId
            mSelectedAyah = ayah.ayah
            mSelectedJuz = ayah.juz
            playingTab = (if (mQuranMode == 0) ayah.surahId else ayah.juz) - 1
        }
        if (mPagePosition != playingTab) {
            mPagePosition = playingTab
            binding.vpQuran.setCurrentItem(mPagePosition, false)

            lifecycleScope.launch {
                delay(500)
                createBlockAyahFragment()
            }
        } else createBlockAyahFragment()
        setPlayerButton(isPlaying)
        viewModel.getMurrotal(this, mSelectedSurah, mSelectedAyah)
    }

    /**
     * Builds pages, tabs and the start position only when both lists are already loaded, in that
     * order. setLastPosition needs the pages and tabs to exist.
     */
    internal fun onQuranModeStatus(mode: Int) {
        mQuranMode = mode
        if (mQuranSurahList.isNotEmpty() && mQuranAyahList.isNotEmpty()) {
            setupViewPager()
            setupSurahPage()
            setupTab()
            setLastPosition()
            if (!ignoreHistory) checkQuranHistory()
        }
    }

    /**
     * Offers the history dialog only when history exists and no entry is the current surah and
     * ayah.
     */
    private fun checkQuranHistory() {
        mQuranHistoryList.let { data ->
            var isNeedToShow = data.isNotEmpty()
            data.forEach {
                if (mSelectedSurah == it.surahId && mSelectedAyah == it.ayah) isNeedToShow = false
            }
            if (isNeedToShow) showBottomSheetDialogOf(
                QuranHistoryDialog(),
                bundleOf("quranHistoryKey" to data)
            )
        }
    }

    /**
     * The ayah observer is registered only here, so onQuranAyahReceived always runs with the surah
     * list already set.
     */
    internal fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        mQuranSurahList = data
        mTotalSurah = mQuranSurahList.size
        observe(viewModel.getQuranAyah(), ::onQuranAyahReceived)
    }

    /**
     * groupBy keeps first-seen order, which sets the order of the juz pages and tabs.
     */
    internal fun onQuranAyahReceived(data: List<TranslatedQuranAyah>) {
        mQuranAyahList = data
        mAyahBySurah = mQuranAyahList.groupBy { it.surahId }
        mAyahByJuz = mQuranAyahList.groupBy { it.juz }

        viewModel.loadQuranMode()
    }

    /**
     * The old configuration is cleared before mQuranMode changes, because clearPageConfig uses the
     * current mode to choose which listener to unregister.
     */
    override fun onChangeMode(mode: Int) {
        clearPageConfig()
        mQuranMode = mode
        viewModel.setQuranMode(mode)

        setupViewPager()
        setupSurahPage()
        setupTab()
        setLastPosition()

        viewModel.setQuranLoaded()
    }

    private fun clearPageConfig() {
        if (mQuranMode == 0) binding.vpQuran.unregisterOnPageChangeCallback(surahPageChangeCallback)
        else binding.vpQuran.unregisterOnPageChangeCallback(juzPageChangeCallback)

        TabLayoutMediator(binding.appBarView.tabLayout, binding.vpQuran) { _, _ -> }.detach()
        pagerAdapter.clearFragments()
    }

    /**
     * Saves the flag and refreshes the page on screen if its fragment is attached. The
     * transliteration and font-size handlers below work the same way.
     */
    override fun onChangeTerjemahan(status: Boolean) {
        isTerjemahan = status
        viewModel.setTerjemahanStatus(status)
        if (mQuranMode == 0) {
            getSurahFragment().apply {
                if (isAdded) updateAyatList()
            }
        } else {
            getJuzFragment().apply {
                if (isAdded) updateAyatList()
            }
        }
    }

    override fun onChangeTransliterasi(status: Boolean) {
        isTransliterasi = status
        viewModel.setTransliterasiStatus(status)
        if (mQuranMode == 0) {
            getSurahFragment().apply {
                if (isAdded) updateAyatList()
            }
        } else {
            getJuzFragment().apply {
                if (isAdded) updateAyatList()
            }
        }
    }

    override fun onChangeFontSize(fontSize: Float) {
        viewModel.saveTextSize(fontSize)
        if (mQuranMode == 0) {
            getSurahFragment().apply {
                if (isAdded) updateTextSize(fontSize)
            }
        } else {
            getJuzFragment().apply {
                if (isAdded) updateTextSize(fontSize)
            }
        }
    }

    override fun onQoriSelected(qoriEntity: QoriEntity) {
        mQoriEntity = qoriEntity
        viewModel.saveSelectedQori(mQoriEntity)
        binding.viewPlayer.tvQori.text = mQoriEntity.name
    }

    /**
     * Plays from an ayah picked elsewhere. The repeat count is reset, and the list index and page
     * of that ayah are found. first throws if the ayah is not in mQuranAyahList.
     */
    override fun onPlayMurotalListener(surahId: Int, ayah: Int) {
        mSelectedSurah = surahId
        mSelectedAyah = ayah
        repeatCount = saveRepeatCount
        startAudioIndex = mQuranAyahList.indexOfFirst {
            it.surahId == mSelectedSurah && it.ayah == mSelectedAyah
        }
        mQuranAyahList.first { it.surahId == surahId && it.ayah == ayah }.let {
            playingTab = (if (mQuranMode == 0) it.surahId else it.juz) - 1
        }
        isPlayed = true
        createBlockAyahFragment()
        viewModel.getMurrotal(this, mSelectedSurah, mSelectedAyah)
    }

    override fun onRefreshHistori() = viewModel.getQuranHistoryByType(quranId)

    override fun onGoToTafsir(
        quranSurahEntity: QuranSurahEntity,
        translatedQuranAyah: TranslatedQuranAyah
    ) {
        // Without tafsir data, a translation picker opens in "tafsir" mode. onTranslationSelected
        // then saves the choice and opens the tafsir for the current surah and ayah.
        if (viewModel.isTafsirAvailable()) gotoTafsirScreen(quranSurahEntity, translatedQuranAyah)
        else showDialogOf(TranslationDialog.newInstance(true, "tafsir"))
    }

    /**
     * Requests the current ayah's audio again after the no-internet dialog.
     */
    private fun onRetry() {
        isPlayed = true
        createBlockAyahFragment()
        viewModel.getMurrotal(this, mSelectedSurah, mSelectedAyah)
    }

    /**
     * Reuses the page navigation. The surah argument is mSurahEntity, which onNavigateToPage does
     * not read.
     */
    override fun onContinue(history: QuranHistoryEntity) {
        mQuranAyahList.firstOrNull {
            it.surahId == history.surahId && it.ayah == history.ayah
        }?.let { onNavigateToPage(it, mSurahEntity) }
    }

    /**
     * The dialog gives total plays, which are stored as extra plays: a setting of 3 gives
     * repeatCount 2. The range is then set and playback starts from its first ayah.
     */
    override fun onMurotalSettingChanged(settingMurotal: MurotalSettingEntity) {
        repeatCount = settingMurotal.repeatCount - 1
        saveRepeatCount = repeatCount
        binding.viewPlayer.groupRepeatCount.showIf(repeatCount >= 1)
        binding.viewPlayer.tvRepeat.text = String.format("%s", repeatCount + 1)
        setAudioIndex(settingMurotal)
        playMurotal()
    }

    private fun setPlayerButton(isPlay: Boolean) {
        binding.viewPlayer.ivPlay.setImageDrawable(getDrawableCompat(if (isPlay) R.drawable.ic_pause else R.drawable.ic_play))
    }

    /**
     * Turns on range mode for the completion listener and finds both ends by surah id and ayah id.
     * indexOfFirst returns -1 when nothing matches, so the start ayah must exist in
     * mQuranAyahList.
     */
    private fun setAudioIndex(settingMurotal: MurotalSettingEntity) {
        mSettingMurotal = settingMurotal
        settingMurotal.isSetting = true
        startAudioIndex = mQuranAyahList.indexOfFirst {
            it.surahId == settingMurotal.startSurahId && it.id == settingMurotal.startAyahId
        }
        endAudioIndex = mQuranAyahList.indexOfFirst {
            it.surahId == settingMurotal.endSurahId && it.id == settingMurotal.endAyahId
        }
        mQuranAyahList[startAudioIndex].let {
            mSelectedSurah = it.surahId
            mSelectedAyah = it.ayah
        }
        createBlockAyahFragment()
    }

    /**
     * Only dataType 0, the no-internet retry, has an action here.
     */
    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        if (dataType == 0) {
            onRetry()
        }
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }

    override fun onTranslationSelected(data: TranslationEditionEntity) {
        viewModel.setSelectedTafsir(data)
        gotoTafsirScreen(mSurahEntity, mAyahEntity)
    }

    override fun onScreenTapped() = Unit
    override fun onScreenDoubleTapped() = Unit

    /**
     * Shared by every instance and readable without one. Each value outlives the activity until
     * onDestroy resets it.
     */
    companion object {
        var isShowDialog = true
        var isTabReady = false
        var autoscrollTimer: Long = 0
        var isPlayed = false
        var isPlaying = false
        var mLastJuz = 0
        var mLastSurah = 0
        var mLastAyahPosition = 0
        var isTerjemahan = true
        var isTransliterasi = true
        var mSelectedJuz = 1
        var mSelectedSurah = 1
        var mSelectedAyah = 1
        var mQuranSurahList = listOf<QuranSurahEntity>()
        var mAyahBySurah: Map<Int, List<TranslatedQuranAyah>> = HashMap()
        var mAyahByJuz: Map<Int, List<TranslatedQuranAyah>> = HashMap()
        /**
         * Default index into scrollSpeed, so that list needs at least ten entries.
         */
        var mSelectedSpeedIndex = 9
    }
}
