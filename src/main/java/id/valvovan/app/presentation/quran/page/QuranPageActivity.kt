/*
 * Shows a mushaf as a horizontal pager of page fragments, with a resizable translation panel, a
 * murotal audio player and a progress overlay for downloading page images. onInitData registers
 * observers: the surah list triggers the ayah query, and the first non-empty ayah list is grouped
 * by page and builds the pager. Each page change saves the last page, refreshes the app bar and
 * requests that page's translation. Playback runs as a loop: the view model delivers a file path,
 * onAudioAvailable plays it, and its completion listener picks the next ayah and requests its
 * file. The selected surah, selected ayah and isPlaying live on the companion and are shared by
 * every path.
 */
package id.valvovan.app.presentation.quran.page

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager

import androidx.annotation.IdRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityQuranPageBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.app.domain.router.goToInfoTajwidScreen
import id.valvovan.app.domain.router.goToPanduanHafalan
import id.valvovan.app.domain.router.goToTerjemahScreen
import id.valvovan.app.domain.router.gotoTafsirScreen
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.domain.router.showNoInternetDialog
import id.valvovan.app.presentation.custom.DialogData
import id.valvovan.app.presentation.custom.QBIDialog
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.quran.dialog.murotal.MurotalDialog
import id.valvovan.app.presentation.quran.dialog.selectqori.SelectQoriDialog
import id.valvovan.app.presentation.quran.history.QuranHistoryDialog
import id.valvovan.app.presentation.quran.listener.OnScreenTapListener
import id.valvovan.app.presentation.quran.page.adapter.AyahAdapter
import id.valvovan.app.presentation.quran.page.dialog.navigation.PageNavigationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationListener
import id.valvovan.data.local.model.MurotalSettingEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.data.local.worker.getActiveDownloadWorkerTags
import id.valvovan.data.local.worker.observeDownloadWorker
import id.valvovan.data.local.worker.startDownloadWorker
import id.valvovan.data.local.worker.stopDownloadWorker
import id.valvovan.external.extensions.clear
import id.valvovan.external.extensions.createAudio
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showToast
import id.valvovan.external.extensions.slideDownShow
import id.valvovan.external.listener.PinchZoomListener
import id.valvovan.external.model.LastPageEntity
import id.valvovan.external.services.Crashlytics

import kotlinx.coroutines.launch

/**
 * Implements the callbacks of its dialogs (history, translation, qori, murotal range, page
 * navigation, confirmation) and the page fragments' tap listener, so each of these reports back
 * into the state fields below.
 */
class QuranPageActivity : BaseActivity<ActivityQuranPageBinding, QuranPageViewModel>(ActivityQuranPageBinding::inflate, QuranPageViewModel::class), QuranHistoryDialog.QuranHistoryListener, TranslationListener,
    OnScreenTapListener, QBIDialogListener, SelectQoriDialog.OnSelectQoriListener,
    MurotalDialog.OnMurotalSettingListener, PageNavigationDialog.OnNavigateListener {

    /**
     * Holds the selection and play state on the companion, so they outlive a single activity
     * instance. Inside MediaPlayer scopes they have to be written as QuranPageActivity.isPlaying,
     * because there the bare name resolves to MediaPlayer.isPlaying.
     */
    companion object {
        private const val AUTO_HIDE = false
        private const val AUTO_HIDE_DELAY_MILLIS = 3000
        /**
         * Sets the delay in milliseconds before showPart2Runnable runs in show(), and before the
         * download overlay is hidden after a successful download.
         */
        private const val UI_ANIMATION_DELAY = 300

        var mSelectedSurah = 0
        var mSelectedAyah = 0
        /**
         * Set by the play/pause button and by the prepared listener. When true, page changes keep
         * the selection on the playing ayah instead of moving it to the first ayah of the page.
         */
        var isPlaying = false
    }

    /**
     * Backs the translation list. It is lazy, so it is first built when setupRecyclerView assigns
     * it.
     */
    private val ayahAdapter: AyahAdapter by lazy {
        AyahAdapter().apply {
            onItemCallback {

            }
        }
    }

    /**
     * An entryPoint of "notification" makes setupPageAdapter take the title from the menu list and
     * look up the page and juz of lastPage.
     */
    private val entryPoint by lazy {
        dataReceived?.getString("entryPoint").orEmpty()
    }

    /**
     * When present, lastPage decides the starting page in place of the saved last page. Its page
     * may be rewritten before use, by the notification lookup or by the translation-code jump.
     */
    private val lastPage by lazy {
        dataReceived?.getParcelable<LastPageEntity>("lastPageKey")
    }

    private val quranId by lazy {
        // Falls back to "id" when the extra or the bundle is missing. This key selects the mushaf
        // for every query, the saved last page, the download worker and the menu visibility.
        dataReceived?.getString("quranIdKey", "id") ?: "id"
    }

    private val title by lazy {
        dataReceived?.getString("titleKey", "").orEmpty()
    }

    private val translationCode by lazy {
        // Null means the screen opens normally. A non-null code moves lastPage to the first page
        // of its surah, suppresses the history dialog and triggers the translation availability
        // check.
        dataReceived?.getString("translationCodeKey")
    }

    private var audioPath = ""
    /**
     * Inclusive index into mQuranAyahList of the last ayah in a murotal range. setAudioIndex sets
     * it, and the completion listener compares against it.
     */
    private var endAudioIndex = 0
    private var isDownloading = false
    private var isFullscreen: Boolean = false
    private var historyList = listOf<QuranHistoryEntity>()
    private var isMadinah: Boolean = false
    /**
     * Becomes true once the first audio file has started. After that the play button pauses or
     * resumes the existing player instead of requesting a file.
     */
    private var isPlayed = false
    private var isRepeat: Boolean = false
    private var menu: Menu? = null
    private var menuDownload: MenuItem? = null
    /**
     * Zero-based pager index. Page-keyed lookups use mPagePosition + 1, because mQuranAyahByPage
     * is keyed by 1-based page numbers.
     */
    private var mPagePosition = 0
    private var mQoriEntity = QoriEntity()
    private lateinit var mQoriList: List<QoriEntity>
    /**
     * Ayahs grouped by 1-based page, using pageMd for Madinah mushafs and page for the others. An
     * empty map means the pager has not been built yet.
     */
    private var mQuranAyahByPage: Map<Int, List<TranslatedQuranAyah>> = HashMap()
    private var mQuranAyahList = listOf<TranslatedQuranAyah>()
    private var mQuranEntity = QuranSurahEntity()
    private var mQuranSurahList = listOf<QuranSurahEntity>()
    private var mSettingMurotal = MurotalSettingEntity()
    /**
     * Starts at 604 and is replaced by the number of distinct page keys once ayahs arrive.
     * setupPageAdapter creates one fragment per page up to this value.
     */
    private var mTotalPage: Int = 604
    private var mediaPlayer: MediaPlayer? = null
    private var orientationEventListener: OrientationEventListener? = null
    private lateinit var pageAdapter: QuranPageAdapter
    /**
     * Zero-based page of the ayah being played. onPageSelected compares it with the current page
     * to decide between clearing and redrawing the highlight.
     */
    private var playingPage = 0
    /**
     * Counts the extra plays left for the current ayah. The completion listener decrements it, and
     * it is reset from saveRepeatCount before the next ayah starts.
     */
    private var repeatCount = 0
    private var saveRepeatCount = 0
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private var mTafsirPair: Pair<QuranSurahEntity, TranslatedQuranAyah>? = null
    /**
     * Index into mQuranAyahList of the ayah being played. It is found with indexOfFirst, so an
     * unmatched surah and ayah pair gives -1.
     */
    private var startAudioIndex = 0
    /**
     * Routes onTranslationSelected: 0 applies a first translation choice and opens the panel, 1
     * changes the panel's edition, and 2 selects a tafsir and then opens the pending mTafsirPair.
     */
    private var dialogCase: Int = 0

    /**
     * Runs the delayed hide and show steps. delayedHide and hide() remove pending runnables
     * through this handler, so only the latest request takes effect.
     */
    private val hideHandler = Handler()

    /**
     * Runs the work inside post, so it happens after the pager has laid out the new page. The
     * fragment comes from pageAdapter.createFragment, and the code acts on it only if it is added.
     * Leaving the playing page clears its highlight, while returning to it during playback draws
     * the highlight again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.vpQuran.post {
                mPagePosition = position
                val fragment = pageAdapter.createFragment(position) as QuranPageFragment
                if (fragment.isAdded) {
                    if (mPagePosition != playingPage)
                        fragment.clearHighlight()
                    else {
                        if (isPlaying) {
                            createBlockAyahOnFragment()
                        }
                    }
                }

                // Persists the position for this quranId. setupPageAdapter reads it back through
                // getLastPage when no lastPage extra is given.
                viewModel.setLastPage(quranId, mPagePosition)

                updateAppBarView()

                // During playback the selection stays on the ayah at startAudioIndex, overriding
                // the page's first ayah that updateAppBarView would otherwise select.
                if (isPlaying) {
                    val item = mQuranAyahList[startAudioIndex]

                    mSelectedSurah = item.surahId
                    mSelectedAyah = item.ayah
                }
            }
        }
    }

    /**
     * Second step of show(). It is posted after UI_ANIMATION_DELAY, and hide() removes it, so a
     * hide soon after a show does not bring the bar back.
     */
    private val showPart2Runnable = Runnable {
        supportActionBar?.show()
        binding.appBarLayout.slideDownShow(binding.root)
    }

    private val hideRunnable = Runnable { hide() }

    /**
     * checkLastOrientation runs first, so a saved landscape state requests rotation before the
     * rest of the UI is set up.
     */
    override fun onInitUI(savedInstanceState: Bundle?) {
        checkLastOrientation()
        keepScreenOn()
        setupHeader()
        setupTerjemah()
        setupMediaController()
        setupRecyclerView()
        setupOrientationListener()
        setupScaleGestureDetector()
    }

    override fun onInitData() {
        viewModel.apply {
            // Must be decided before any ayah list arrives, because grouping, page numbers and
            // headers all branch on it. Both "md" and "md-tajwid" use pageMd numbering.
            isMadinah = quranId in arrayOf("md", "md-tajwid")

            this@QuranPageActivity.observe(getQuranSurah(), ::onQuranSurahReceived)
            // The ayah list is observed here and again in onQuranSurahReceived. Both routes reach
            // onQuranAyahReceived, whose isFirst check builds the pager only once.
            this@QuranPageActivity.observe(quranAyahList, ::onQuranAyahReceived)

            this@QuranPageActivity.observe(
                translationEdition,
                ::onTranslationEditionChange
            )
            this@QuranPageActivity.observe(
                translationPageList,
                ::onTranslationPageReceived
            )

            this@QuranPageActivity.observe(historyList, ::onHistoryList)
            this@QuranPageActivity.observe(filePath, ::onAudioAvailable)
            this@QuranPageActivity.observe(isDownloading, ::onDownloadingMurrotal)

            this@QuranPageActivity.observe(listQori, ::onListQoriAvailable)
            this@QuranPageActivity.observe(noAudioInternet, ::onNoAudioInternet)
            this@QuranPageActivity.observe(
                isTranslationAvailable,
                ::onTranslationAvailabilityReceived
            )
            getTranslationEdition()

            getQuranHistoryByType(quranId)
            getListQori()

            // isQuranDownloading restores the progress overlay when a worker for this mushaf is
            // already running from an earlier session.
            observeDownloadMushaf()
            isQuranDownloading()
        }
    }

    /**
     * Maps worker states to the handlers below. A cancel is reported as a download count of -1,
     * which onMushafDownloading turns into a hidden overlay showing 100%.
     */
    private fun observeDownloadMushaf() {
        observeDownloadWorker(
            this, this,
            canceled = { onMushafDownloading(-1, quranId) },
            failed = ::onMushafDownloadFailed,
            success = ::onMushafDownloadSuccess,
            running = ::onMushafDownloading
        )
    }

    internal fun onMushafDownloadFailed(quranID: String) {
        isDownloading = false
        binding.flProgressMushafDownload.gone()
    }

    /**
     * Waits UI_ANIMATION_DELAY before hideDownloadView. That call stops the worker, hides the
     * overlay and reapplies the current bar state.
     */
    internal fun onMushafDownloadSuccess(quranID: String) {
        showToast(getString(R.string.quran_image_downloaded))
        isDownloading = false
        hideHandler.postDelayed({
            hideDownloadView()
        }, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Called from onCreateOptionsMenu once this.menu is set, because updateMenu has no effect
     * without a menu. The title shows the share of 604 pages already stored, truncated: 302 images
     * give 50%.
     */
    private fun getQuranImage() = viewModel.run {
        val quranImage = getQuranImage(this@QuranPageActivity, quranId)
        val isHideDownloadAlert = dataSession.isHideDownloadAlert(quranId)
        val activeDownloadWorkerTags =
            getActiveDownloadWorkerTags(this@QuranPageActivity)

        updateMenu(
            R.id.menu_download,
            "Unduh (${(quranImage.size.toFloat() / 604F * 100F).toInt()}%)",
            getDrawableCompat(
                when {
                    // Only 604 or more images switch the icon to done; 603 still shows the
                    // download icon.
                    quranImage.size > 603 -> {
                        R.drawable.ic_download_done
                    }

                    else -> {
                        R.drawable.ic_download
                    }
                }
            )
        )

        // The download prompt appears only if the mushaf is incomplete, the user has not hidden
        // this mushaf's alert and no download worker is active at all.
        if (quranImage.size < 604 &&
            !isHideDownloadAlert &&
            activeDownloadWorkerTags == null
        ) {
            showBottomSheetDialogOf(
                QBIDialog.newInstance(DialogData.getDownloadQuranImageDialogData(quranId))
            )
        }
    }

    /**
     * Progress updates are ignored when they belong to another mushaf's worker.
     */
    internal fun onMushafDownloading(downloaded: Int, quranID: String) {
        isDownloading = true
        if (quranId == quranID) {
            // Converts the image count to a percentage of 604, truncated, so 151 images give 25.
            // The cancel marker -1 shows 100 and hides the overlay.
            val progress = (if (downloaded != -1) {
                (downloaded.toFloat() / 604F * 100F).toInt()
            } else {
                100
            })
            binding.apply {
                flProgressMushafDownload.visibility = if (downloaded != -1) View.VISIBLE else View.GONE
                lyProgressMushafDownload.pbLoading.progress = progress
                lyProgressMushafDownload.tvLoadingMessage.text = String.format(
                    getString(R.string.msg_downloading_page),
                    getMenu(quranID)?.size.toString()
                )
                lyProgressMushafDownload.tvDownloadedMessage.text = "$downloaded / 604"
            }

            updateMenu(R.id.menu_download, "Unduh ($progress%)")
        }
    }

    /**
     * Available means the requested translationCode is applied and the panel opens. Otherwise the
     * picker opens with dialogCase 0, so the user's choice is routed to
     * onTranslationSelected(code).
     */
    internal fun onTranslationAvailabilityReceived(isAvailable: Boolean) {
        if(isAvailable) {
            onTranslationSelected(translationCode.toString())
        }else {
            dialogCase = 0
            this@QuranPageActivity.showDialogOf(
                TranslationDialog.newInstance(
                    false,
                    "terjemah"
                )
            )
        }
    }

    private fun setupMediaController() {
        binding.viewPlayer.apply {
            ivPlay.onClick {
                // First press: finds the selected ayah in the full list, highlights it and asks
                // the view model for its audio. Playback itself starts in onAudioAvailable when
                // the path arrives.
                if (!isPlayed) {
                    startAudioIndex =
                        mQuranAyahList.indexOfFirst { it.surahId == mSelectedSurah && it.ayah == mSelectedAyah }

                    createBlockAyahOnFragment()

                    viewModel.getMurrotal(
                        this@QuranPageActivity,
                        mSelectedSurah,
                        mSelectedAyah
                    )
                } else {
                    // Later presses pause or resume the existing player and keep the shared flag
                    // and icon in step.
                    mediaPlayer?.apply {
                        if (isPlaying) {
                            pause()
                            QuranPageActivity.isPlaying = false
                            ivPlay.setImageDrawable(getDrawableCompat(R.drawable.ic_play))
                        } else {
                            start()
                            QuranPageActivity.isPlaying = true
                            ivPlay.setImageDrawable(getDrawableCompat(R.drawable.ic_pause))
                        }
                    }
                }
            }

            ivRepeat.onClick {
                // Each tap moves the extra-repeat count through 0, 1, 2, 4, 9 and back to 0. The
                // label shows repeatCount + 1 plays, so the labels run 1, 2, 3, 5, 10.
                repeatCount = when (repeatCount) {
                    0 -> {
                        isRepeat = true
                        saveRepeatCount = 1
                        1
                    }

                    1 -> {
                        isRepeat = true
                        saveRepeatCount = 2
                        2
                    }

                    2 -> {
                        isRepeat = true
                        saveRepeatCount = 4
                        4
                    }

                    4 -> {
                        isRepeat = true
                        saveRepeatCount = 9
                        9
                    }

                    else -> {
                        isRepeat = false
                        saveRepeatCount = 0
                        0
                    }
                }

                // The setting stores total plays, one more than the extra repeats.
                // onMurotalSettingChanged subtracts the 1 again, so the third tap stores 5 and
                // comes back as 4 repeats.
                mSettingMurotal.repeatCount = (saveRepeatCount + 1)

                groupRepeatCount.showIf(repeatCount >= 1)
                tvRepeat.text = String.format("%s", repeatCount + 1)
            }

            ivMoreQori.onClick {
                this@QuranPageActivity.showDialogOf(SelectQoriDialog())
            }

            ivTune.onClick {
                // Without an active range, the dialog is prefilled with the first and last ayah of
                // the current page. It uses the ayah id field, as setAudioIndex does, and falls
                // back to 0 when the page has no list.
                if (!mSettingMurotal.isSetting) {
                    val list = mQuranAyahByPage[mPagePosition + 1]
                    mSettingMurotal.apply {
                        startSurahId = list?.first()?.surahId ?: 0
                        endSurahId = list?.last()?.surahId ?: 0
                        startAyahId = list?.first()?.id ?: 0
                        endAyahId = list?.last()?.id ?: 0
                    }
                }

                this@QuranPageActivity.showBottomSheetDialogOf(
                    MurotalDialog.newInstance(mSettingMurotal),
                )
            }
        }
    }

    private fun setupRecyclerView() {
        binding.viewTerjemah.rvTerjemah.apply {
            this@QuranPageActivity.setupRecyclerViewList(this)
            adapter = ayahAdapter

            // When the scroll state changes, the first visible position indexes the current page's
            // ayah list to refresh the panel header.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // findFirstVisibleItemPosition returns -1 on an empty list, and get(-1)
                    // throws. That exception, like any other here, is only recorded to
                    // Crashlytics.
                    try {
                        val position = getListPosition(this@apply)
                        val ayahList = mQuranAyahByPage[mPagePosition + 1]
                        ayahList?.get(position)?.let { ayah ->
                            updateTerjemahHeader(ayah)
                        }
                    } catch (e: Exception) {
                        Crashlytics().recordError(e)
                        Crashlytics().setLog(e.message.toString())
                    }
                }
            })
        }
    }

    /**
     * Returns 0 when the list has no LinearLayoutManager.
     */
    private fun getListPosition(recyclerView: RecyclerView): Int {
        return (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
            ?: 0
    }

    private fun updateTerjemahEdition(edition: TranslationEditionEntity) {
        binding.viewTerjemah.tvTitle.text = edition.name
    }

    private fun updateTerjemahHeader(quranAyah: TranslatedQuranAyah) {
        with(binding.viewTerjemah) {
            val surah = mQuranSurahList.firstOrNull { it.id == quranAyah.surahId }
            tvSurah.text = String.format(
                getString(R.string.format_period_middle), quranAyah.surahId, surah?.transliteration
            )

            // Shows the page number from the numbering of the current mushaf: pageMd for Madinah,
            // page otherwise.
            tvDesc.text = String.format(
                "Hal %s, Juz %s",
                if (isMadinah) quranAyah.pageMd else quranAyah.page,
                quranAyah.juz
            )
        }
    }

    private fun setupHeader() {
        binding.appBarView.apply {
            // Titles may carry line breaks, and they are flattened to spaces for the toolbar.
            setTitle(title.replace("\n", " "))

            initToolbar(toolbar)

            with(window) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    private fun setupTerjemah() {
        binding.run {
            // Each slider change is persisted and applied to the adapter. The saved value is
            // restored in the next statement.
            viewTerjemahControl.slider.addOnChangeListener { _, value, _ ->
                viewModel.setTextSize(value)
                updateTextSize(value)
            }

            viewTerjemahControl.slider.setValues(viewModel.getTextSize())

            // The listener is attached before isChecked is restored. Restoring a changed value
            // therefore also runs the listener, which saves the status and applies it to the
            // adapter.
            viewTerjemahControl.swTransliterasi.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setTransliterasiStatus(isChecked)
                updateTransliterasiStatus(isChecked)
            }
            viewTerjemahControl.swTransliterasi.isChecked = viewModel.getTransliterasiStatus()

            // Asks for confirmation before stopping. The positive answer is handled in
            // onPositiveClicked.
            lyProgressMushafDownload.ivStopDownload.onClick {
                showBottomSheetDialogOf(
                    QBIDialog.newInstance(DialogData.getIsMushafDownloadingDialogData())
                )
            }

            viewTerjemah.ivClose.onClick {
                hideTerjemahView()
            }

            // The header icon opens the current page in the translation-only reader.
            viewTerjemah.imageView.onClick {
                goToTerjemahScreen(mPagePosition, isMadinah)
            }

            // Dragging the header resizes the panel. A touch counts as a drag only if it moves
            // more than 1px and at least 150ms have passed since ACTION_DOWN; otherwise ACTION_UP
            // opens the translation picker with dialogCase 1.
            viewTerjemah.viewHeader.setOnTouchListener(object : View.OnTouchListener {
                var lastY = 0F
                var offsetY = 0F
                var isMoved = false
                var moveTime: Long = 0

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastY = event.y
                            isMoved = false

                            moveTime = System.currentTimeMillis()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Positive when the finger moves up, which grows the panel by that
                            // amount. The offset is measured from the ACTION_DOWN point.
                            offsetY = lastY - event.y
                            if (offsetY < -1 || offsetY > 1) {
                                if (System.currentTimeMillis() - moveTime > 150) {
                                    isMoved = true
                                }
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            if (!isMoved) {
                                dialogCase = 1
                                this@QuranPageActivity.showDialogOf(
                                    TranslationDialog()
                                )
                            }
                        }
                    }

                    // Clamps the height between the header height plus 210 and the free space left
                    // below the app bar, player and controls. With a root of 2000, app bar 150,
                    // player 200 and controls 100, the maximum is 2000 - 660 = 1340.
                    viewTerjemah.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        val min = viewTerjemah.viewHeader.height + 210
                        val max = (binding.root.height - (binding.appBarLayout.height + binding.viewPlayer.root.height + binding.viewTerjemahControl.root.height + 210))
                        height = (viewTerjemah.root.height + offsetY).toInt().let {
                            when {
                                it < min -> min
                                it > max -> max
                                else -> it
                            }
                        }
                    }

                    // Returning true only for ACTION_DOWN claims the gesture, so the following
                    // move and up events reach this listener.
                    return event?.action == MotionEvent.ACTION_DOWN
                }
            })
        }
    }

    /**
     * Runs only with a translation code. The result arrives through the isTranslationAvailable
     * observer in onTranslationAvailabilityReceived.
     */
    private fun showTranslation() {
        translationCode?.let {
            viewModel.checkTranslation(it)
        }
    }

    private fun onTranslationSelected(code: String) {
        viewModel.setTranslationEdition(code)

        showTerjemahView()
    }

    /**
     * Builds the pager once the first ayah list is grouped. Each page fragment receives the surah
     * list and the ayahs keyed by its 1-based page number.
     */
    private fun setupPageAdapter() {
        binding.apply {
            pageAdapter = QuranPageAdapter(this@QuranPageActivity)
            pageAdapter.clearFragments()

            vpQuran.adapter = pageAdapter
            vpQuran.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpQuran.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            vpQuran.registerOnPageChangeCallback(pageChangeCallback)

            val pageCount = IntRange(1, mTotalPage)
            for (item in pageCount) {
                // Page names are zero-padded to three digits, so page 7 becomes "007".
                val page = String.format("%03d", item)
                val ayahList = mQuranAyahByPage[item] ?: emptyList()

                pageAdapter.addFragment(
                    QuranPageFragment.newInstance(quranId, page, mQuranSurahList, ayahList)
                )
            }

            if (entryPoint == "notification") {
                val quranList = LocalRepository().getListQuranMenu()
                quranList.forEach {
                    if (it.id == quranId) appBarView.setTitle(it.name.replace("\n", " "))
                }
                // For notification launches, fills lastPage's page and juz from the matching ayah.
                // This lookup uses the page field rather than pageMd.
                mQuranAyahList.forEach { ayah ->
                    if (lastPage != null) {
                        if (ayah.surahId == lastPage?.surah) {
                            if (ayah.ayah == lastPage?.ayah) {
                                lastPage?.page = ayah.page!!
                                lastPage?.juz = ayah.juz
                            }
                        }
                    }
                }
            }

            // lastPage holds a 1-based page, so it is shifted to a pager index. Without it, the
            // last page saved for this mushaf is used.
            mPagePosition =
                lastPage?.page?.minus(1) ?: viewModel.getLastPage(quranId)

            vpQuran.setCurrentItem(
                mPagePosition,
                false
            )

            // Runs after the start position is set, because the history dialog is skipped when the
            // current page is already in the history.
            historiDialogCheck()

            showTranslation()
        }

    }

    /**
     * Derives the app bar from the first ayah of the current page, falling back to surah 1, juz 1
     * and ayah 1 when the page has no list.
     */
    private fun updateAppBarView() {
        with(binding) {
            val ayahList = mQuranAyahByPage[mPagePosition + 1]
            val surahNo = ayahList?.first()?.surahId ?: 1
            val quranSurah = mQuranSurahList.firstOrNull { it.id == surahNo }

            quranSurah?.let {
                mQuranEntity = it
            }

            // Outside playback, the selection moves to the page's first ayah, so the play button
            // starts at the top of the visible page.
            if (!isPlaying) {
                mSelectedSurah = ayahList?.first()?.surahId ?: 1
                mSelectedAyah = ayahList?.first()?.ayah ?: 1
            }

            val title = String.format(
                getString(R.string.format_period_middle),
                quranSurah?.id,
                quranSurah?.transliteration
            )

            val surahDesc = String.format(
                "Hal %s, Juz %s",
                mPagePosition + 1,
                ayahList?.first()?.juz ?: 1
            )

            appBarView.setSurahName(title, surahDesc)

            // Requests this page's translation. The rows come back through
            // onTranslationPageReceived.
            viewModel.getQuranTranslation(mPagePosition + 1)

            ayahList?.first()?.let { ayahItem -> updateTerjemahHeader(ayahItem) }
        }
    }

    /**
     * Merges consecutive rows that share a textId into the first of them, storing the last ayah
     * number in groupAyah. For example, ayahs 5, 6 and 7 with one textId become a single row for
     * ayah 5 with groupAyah 7.
     */
    internal fun onTranslationPageReceived(data: List<TranslatedQuranAyah>) {
        val listAyahIndex = mutableListOf<TranslatedQuranAyah>()
        data.forEach {
            if (listAyahIndex.isNotEmpty()) {
                if (listAyahIndex.last().textId == it.textId)
                    listAyahIndex.last().groupAyah = it.ayah
                else
                    listAyahIndex.add(it)
            } else
                listAyahIndex.add(it)
        }
        ayahAdapter.setData(listAyahIndex)
    }

    private fun keepScreenOn() = window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    internal fun onHistoryList(data: List<QuranHistoryEntity>) {
        // The list is read only by historiDialogCheck, which runs when the pager is built.
        historyList = data
    }

    private fun historiDialogCheck() {
        // The history dialog is skipped when the screen was opened with a translation code.
        if (historyList.isNotEmpty() && translationCode == null) {
            // Only offer the history when the current page isn't one of the saved pages
            val isNotInHistory = historyList.none { it.page == mPagePosition + 1 }

            if (isNotInHistory) {
                showBottomSheetDialogOf(
                    QuranHistoryDialog(),
                    bundleOf("quranHistoryKey" to historyList)
                )
            }
        }
    }

    internal fun onDownloadingMurrotal(data: Boolean) {
        binding.pbLoading.showIf(data)
    }

    internal fun onNoAudioInternet(data: Boolean) {
        if (data) showNoInternetDialog()
    }

    /**
     * When no qori is saved (empty id) and the list is not empty, the first qori is chosen and
     * saved. Otherwise the saved qori is shown.
     */
    internal fun onListQoriAvailable(data: List<QoriEntity>) {
        mQoriList = data
        mQoriEntity = if (viewModel.getSelectedQori().id.isEmpty() && data.isNotEmpty()) {
            mQoriList.first().also {
                viewModel.saveSelectedQori(it)
            }
        } else {
            viewModel.getSelectedQori()
        }
        binding.viewPlayer.tvQori.text = mQoriEntity.name
    }

    override fun onQoriSelected(qoriEntity: QoriEntity) {
        mQoriEntity = qoriEntity
        viewModel.saveSelectedQori(qoriEntity)
        binding.viewPlayer.tvQori.text = mQoriEntity.name
    }

    /**
     * Receives each audio file path from the view model and plays it. The completion listener
     * decides what plays next, so the whole playback sequence runs through here.
     */
    internal fun onAudioAvailable(audioPathFile: String) {
        audioPath = audioPathFile

        // The previous player goes through clear() before the reference is replaced by a new
        // player for this path.
        mediaPlayer?.clear()
        mediaPlayer = createAudio(audioPath)
        mediaPlayer?.start()

        isPlayed = true
        // Range mode (isSetting) first repeats the ayah while repeatCount > 0, then moves to the
        // next index. Past endAudioIndex, it stops or restarts the range depending on loopTime.
        mediaPlayer?.setOnCompletionListener {
            if (mSettingMurotal.isSetting) {
                if (repeatCount != 0) {
                    repeatCount--
                    playMurotal()
                } else {
                    repeatCount = saveRepeatCount
                    startAudioIndex++

                    if (startAudioIndex > endAudioIndex) {
                        // A loopTime of 0 or 1 ends after the current pass. A larger value
                        // restarts the range and decrements it: 3 gives three passes in all. A
                        // negative value keeps restarting and never reaches this stop.
                        if (mSettingMurotal.loopTime <= 1 && mSettingMurotal.loopTime > -1) {
                            mSettingMurotal.isSetting = false
                            binding.viewPlayer.ivPlay.setImageDrawable(
                                getDrawableCompat(R.drawable.ic_play)
                            )
                            startAudioIndex = endAudioIndex
                        } else {
                            setAudioIndex(mSettingMurotal)
                            mSettingMurotal.loopTime = mSettingMurotal.loopTime.minus(1)
                        }
                    } else {
                        playMurotal()
                    }
                }
            } else {
                // Free mode replays the same path with a new player while repeats remain. After
                // that it steps through the whole ayah list, crossing page boundaries.
                if (repeatCount != 0) {
                    onAudioAvailable(audioPath)
                    repeatCount--
                } else {
                    val binding = binding
                    if (isRepeat) repeatCount = saveRepeatCount

                    if (startAudioIndex < mQuranAyahList.size - 1) {
                        startAudioIndex++
                        mQuranAyahList[startAudioIndex].let { item ->
                            mSelectedSurah = item.surahId
                            mSelectedAyah = item.ayah

                            // Converts the ayah's 1-based page in the active numbering to a pager
                            // index, so page 50 becomes 49. A missing page gives 0.
                            playingPage =
                                if (isMadinah) (item.pageMd?.minus(1) ?: 0) else (item.page?.minus(
                                    1
                                ) ?: 0)
                            if (mPagePosition != playingPage) {
                                mPagePosition = playingPage

                                binding.vpQuran.setCurrentItem(mPagePosition, false)

                                // The highlight is posted after the page switch, so it runs once
                                // the pager has moved to the new page.
                                lifecycleScope.launch {
                                    binding.vpQuran.post {
                                        createBlockAyahOnFragment()
                                    }
                                }
                            } else {
                                binding.vpQuran.post {
                                    createBlockAyahOnFragment()
                                }
                            }

                            viewModel.getMurrotal(
                                this@QuranPageActivity,
                                mSelectedSurah,
                                mSelectedAyah
                            )
                        }
                    } else {
                        // Reaching the last ayah of the list only resets the icon to play. No
                        // further audio is requested.
                        binding.viewPlayer.ivPlay.setImageDrawable(
                            getDrawableCompat(R.drawable.ic_play)
                        )
                    }
                }
            }
        }

        // Syncs the shared flag and icon with the player's real state once it reports prepared.
        mediaPlayer?.setOnPreparedListener {
            isPlaying = it.isPlaying
            binding.viewPlayer.ivPlay.setImageDrawable(
                if (it.isPlaying) getDrawableCompat(R.drawable.ic_pause) else getDrawableCompat(
                    R.drawable.ic_play
                )
            )
        }
    }

    /**
     * Plays the ayah at startAudioIndex in range mode. It moves the pager when the ayah is on
     * another page, highlights it and requests its audio.
     */
    private fun playMurotal() {
        val binding = binding
        mQuranAyahList[startAudioIndex].let { item ->
            mSelectedSurah = item.surahId
            mSelectedAyah = item.ayah

            playingPage =
                if (isMadinah) (item.pageMd?.minus(1) ?: 0) else (item.page?.minus(1) ?: 0)
            if (mPagePosition != playingPage) {
                mPagePosition = playingPage

                binding.vpQuran.setCurrentItem(mPagePosition, false)
            }

            binding.vpQuran.post {
                createBlockAyahOnFragment()
            }

            viewModel.getMurrotal(this@QuranPageActivity, mSelectedSurah, mSelectedAyah)
        }
    }

    /**
     * Highlights the selected ayah on the fragment at the current position. The highlight is
     * posted and only drawn if that fragment is added.
     */
    internal fun createBlockAyahOnFragment() {
        val fragment = pageAdapter.createFragment(mPagePosition) as QuranPageFragment
        binding.vpQuran.post {
            if (fragment.isAdded) fragment.findBlockAyah(mSelectedSurah, mSelectedAyah)
        }
    }

    /**
     * The surah list must be stored before the ayah list is handled, because both the fragments
     * and the headers read it.
     */
    internal fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        mQuranSurahList = data

        observe(viewModel.getQuranAyah(), ::onQuranAyahReceived)
        viewModel.getTranslationEdition()
    }

    /**
     * The first non-empty list builds the pager, and later lists only refresh the app bar. isFirst
     * is read before the map is replaced.
     */
    internal fun onQuranAyahReceived(data: List<TranslatedQuranAyah>) {
        mQuranAyahList = data

        if (data.isNotEmpty()) {
            val isFirst = mQuranAyahByPage.isEmpty()
            // Every row must carry a page number for the active numbering, since !! throws
            // otherwise. mTotalPage becomes the number of distinct pages.
            mQuranAyahByPage = data.groupBy { if (isMadinah) it.pageMd!! else it.page!! }
            mTotalPage = mQuranAyahByPage.size

            // With a translation code, lastPage jumps to the first page of its surah in this
            // mushaf's page numbering.
            if (translationCode != null) {
                lastPage?.apply {
                    page =
                        mQuranAyahList.first { it.surahId == this.surah }.let { if (isMadinah) it.pageMd!! else it.page!! }
                }
            }

            if (isFirst) {
                setupPageAdapter()
            } else {
                updateAppBarView()
            }
        }
    }

    /**
     * The transliteration switch and its label are shown only for editions with showLatin. The
     * adapter flag is recomputed from the new edition.
     */
    internal fun onTranslationEditionChange(edition: TranslationEditionEntity) {
        updateTerjemahEdition(edition)
        updateTransliterasiStatus(viewModel.getTransliterasiStatus())

        binding.viewTerjemahControl.swTransliterasi.showIf(edition.showLatin)
        binding.viewTerjemahControl.tvTransliterasi.showIf(edition.showLatin)

        viewModel.getQuranTranslation(mPagePosition + 1)
    }

    /**
     * Converts a 1-based page to a pager index with animation, then hides the bars after one
     * second.
     */
    override fun onNavigateToPage(page: Int) {
        binding.vpQuran.setCurrentItem(page - 1, true)

        delayedHide(1000)
    }

    /**
     * Releases the player, stops orientation callbacks and detaches the page callback, so none of
     * them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        orientationEventListener?.disable()
        binding.vpQuran.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been created.
        delayedHide(1000)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Keeps a reference to the download item each time the menu is prepared.
        menuDownload = menu?.findItem(R.id.menu_download)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_quran_page, menu)

        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        // Tajwid info is offered only for the listed tajwid mushafs, and the memorisation guide
        // only for "hafalan".
        arrayOf("id-tajwid", "kata-tajwid", "latin-tajwid", "md-tajwid", "hafalan").run {
            menu.findItem(R.id.menu_info_tajwid).isVisible = quranId in this
        }

        arrayOf("hafalan").run {
            menu.findItem(R.id.menu_panduan_hafalan).isVisible = quranId in this
        }

        // Must be stored before getQuranImage, because updateMenu writes the download title and
        // icon through this field.
        this.menu = menu
        getQuranImage()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_download -> startQuranImageDownload()

            R.id.menu_info_tajwid -> goToInfoTajwidScreen()

            R.id.menu_panduan_hafalan -> goToPanduanHafalan()

            R.id.menu_navigasi -> {
                // Passes the current selection, both lists, the 1-based page and the numbering
                // flag. The dialog reports back through onNavigateToPage.
                showBottomSheetDialogOf(PageNavigationDialog(), bundleOf(
                    "surahKey" to mSelectedSurah,
                    "ayahKey" to mSelectedAyah,
                    "quranAyahListKey" to mQuranAyahList,
                    "quranSurahListKey" to mQuranSurahList,
                    "pageKey" to mPagePosition + 1,
                    "isMadinahKey" to isMadinah
                ))
            }

            R.id.menu_terjemahan -> { showTerjemahView() }

            R.id.menu_rotasi -> { doRotateScreen() }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onScreenTapped() {
        toggle()
    }

    /**
     * Handles a positive answer with data type 0. It resets the repeats, finds the selected ayah's
     * index again and requests its audio again.
     */
    private fun onRetry() {
        repeatCount = saveRepeatCount
        startAudioIndex = mQuranAyahList.indexOfFirst { it.surahId == mSelectedSurah && it.ayah == mSelectedAyah }

        viewModel.getMurrotal(this@QuranPageActivity, mSelectedSurah, mSelectedAyah)
    }

    /**
     * Leaves range mode and starts playback from the chosen ayah. An ayah that is not in the list
     * falls back to a default TranslatedQuranAyah, and indexOfFirst then yields -1.
     */
    override fun onPlayMurotalListener(surahId: Int, ayah: Int) {
        mSettingMurotal.isSetting = false
        val item = mQuranAyahList.firstOrNull { it.surahId == surahId && it.ayah == ayah }
            ?: TranslatedQuranAyah()
        mSelectedSurah = item.surahId
        mSelectedAyah = item.ayah
        playingPage = (if (isMadinah) item.pageMd?.minus(1) else item.page?.minus(1)) ?: 0
        repeatCount = saveRepeatCount

        startAudioIndex = mQuranAyahList.indexOfFirst { it.surahId == mSelectedSurah && it.ayah == mSelectedAyah }

        viewModel.getMurrotal(this, surahId, ayah)
    }

    /**
     * Keeps the surah and ayah pair so that a tafsir chosen later in the dialog (dialogCase 2) can
     * still open the screen for them.
     */
    override fun onGoToTafsir(quranSurahEntity: QuranSurahEntity, translatedQuranAyah: TranslatedQuranAyah) {
        mTafsirPair = Pair(quranSurahEntity, translatedQuranAyah)

        dialogCase = 2
        if (viewModel.isTafsirAvailable()) {
            gotoTafsirScreen(quranSurahEntity, translatedQuranAyah)
        } else {
            showDialogOf(TranslationDialog.newInstance(true, "tafsir"))
        }
    }

    /**
     * Rotating from portrait first closes the translation panel, then rotateScreen runs.
     */
    private fun doRotateScreen() {
        if (!viewModel.isLandscape()) {
            with(binding.viewTerjemah.root) {
                if (visibility == View.VISIBLE) {
                    hideTerjemahView()
                }
            }
        }

        rotateScreen()
    }

    private fun showDownloadView() {
        if (binding.flProgressMushafDownload.visibility == View.GONE) {
            binding.flProgressMushafDownload.show()
        }
    }

    /**
     * toggle(false) reapplies the current bar state without flipping it. This refreshes the app
     * bar elevation and status bar colour, which depend on isDownloading.
     */
    private fun hideDownloadView() {
        stopDownloadWorker(this)
        binding.flProgressMushafDownload.gone()
        toggle(false)
    }

    /**
     * No active worker and fewer than 604 images starts a worker for this mushaf. A worker for
     * another mushaf shows a dialog naming it, and a worker for this mushaf reopens its progress
     * view.
     */
    private fun startQuranImageDownload() = viewModel.run {
        val quranImage = getQuranImage(this@QuranPageActivity, quranId)
        val activeDownloadWorkerTags = getActiveDownloadWorkerTags(this@QuranPageActivity)

        if (activeDownloadWorkerTags == null) {
            if (quranImage.size < 604) {
                startDownloadWorker(this@QuranPageActivity, quranId, getMenuTitle(quranId))
                observeDownloadMushaf()
            }
        } else {
            if (activeDownloadWorkerTags != quranId) {
                showBottomSheetDialogOf(
                    QBIDialog.newInstance(
                        DialogData.getUnfinishedMushafDownloadDialogData(
                            String.format(
                                getString(R.string.msg_unfinished_mushaf_download),
                                getMenuTitle(activeDownloadWorkerTags)
                            )
                        )
                    )
                )
            } else {
                onMushafDownloading(quranImage.size, quranId)
            }
        }
    }

    /**
     * Only a running worker whose tag equals this quranId restores the progress view. Other
     * workers are ignored here.
     */
    private fun isQuranDownloading() = viewModel.run {
        val quranImage = getQuranImage(this@QuranPageActivity, quranId)
        val activeDownloadWorkerTags = getActiveDownloadWorkerTags(this@QuranPageActivity)

        if (activeDownloadWorkerTags != null) {
            if (activeDownloadWorkerTags == quranId) {
                onMushafDownloading(quranImage.size, quranId)
            }
        }
    }

    private fun stopQuranImageDownload() {
        hideDownloadView()
    }

    /**
     * Has no effect before onCreateOptionsMenu stores the menu. The icon is replaced only when a
     * drawable is passed.
     */
    private fun updateMenu(
        @IdRes itemResId: Int,
        title: String,
        drawable: Drawable? = null
    ) {
        menu?.apply {
            this.findItem(itemResId)?.apply {
                this.title = title
                drawable?.let { this.icon = it }
            }
        }
    }

    /**
     * In landscape, rotation is requested first. When isFullscreen is true, toggle flips it and
     * calls hide().
     */
    private fun showTerjemahView() {
        val isLandscape = viewModel.isLandscape()
        if (isLandscape) doRotateScreen()
        if (isFullscreen) toggle()

        binding.apply {
            TransitionManager.beginDelayedTransition(
                root, Slide()
            )

            viewTerjemah.root.apply {
                if (visibility == View.GONE) {
                    // Opens the panel at half of the space left above the controls. In landscape
                    // the root width stands in for the height, so with a root of 2000 and controls
                    // of 200 the panel gets 900.
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        if (isLandscape)
                            height = (binding.root.width - viewTerjemahControl.root.height).div(2)
                        else
                            height = (binding.root.height - viewTerjemahControl.root.height).div(2)
                    }

                    show()

                    viewTerjemahControl.root.show()
                }
            }

            containerBottom.elevation = resources.getDimension(R.dimen.dimen12)
        }
    }

    /**
     * Collapses the panel and its divider to height 0. The bottom container keeps its elevation
     * only while isFullscreen is true.
     */
    private fun hideTerjemahView() {
        binding.apply {
            viewTerjemah.root.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 0
                }
                gone()
            }

            dividerTerjemah.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = 0
            }

            viewTerjemahControl.root.gone()

            containerBottom.elevation = if (isFullscreen) resources.getDimension(R.dimen.dimen12) else 0F
        }
    }

    /**
     * Clamps a visible panel to the same bounds as the header drag, so the panel fits again after
     * the surrounding views change size.
     */
    internal fun resizeTerjemahView() {
        binding.apply {
            viewTerjemah.root.apply {
                if (visibility == View.VISIBLE) {
                    val currentHeight = height
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        val min = viewTerjemah.viewHeader.height + 210
                        val max = (binding.root.height - (binding.appBarLayout.height + binding.viewPlayer.root.height + binding.viewTerjemahControl.root.height + 210))

                        height = when {
                            currentHeight < min -> min
                            currentHeight > max -> max
                            else -> currentHeight
                        }
                    }
                }
            }
        }
    }

    private fun updateTextSize(value: Float) {
        ayahAdapter.updateTextSize(value)
    }

    private fun updateTransliterasiStatus(isChecked: Boolean) {
        // Transliteration shows only when the current edition has showLatin and the switch is on.
        // With no edition loaded yet, it is off.
        ayahAdapter.updateTransliterasiStatus(viewModel.translationEdition.value?.showLatin?.and(isChecked) ?: false)
    }

    /**
     * Passing false reapplies the current state instead of flipping it. isFullscreen true means
     * show() runs and the bars are visible.
     */
    private fun toggle(updateStatus: Boolean = true) {
        if (updateStatus) isFullscreen = !isFullscreen

        if (isFullscreen) {
            show()
        } else {
            hide()
        }
    }

    private fun hide() {
        binding.apply {
            lyProgressMushafDownload.dividerProgressDownloadMushaf.gone()

            TransitionManager.beginDelayedTransition(root, Slide())

            appBarLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The negative top margin equal to the app bar view's height moves the bar out of
                // view, and the bottom container is moved down by the player's height in the same
                // way.
                setMargins(0,  0 - (binding.appBarView.height),0,0)
            }
            appBarLayout.apply {
                elevation = if(isDownloading) resources.getDimension(R.dimen.dimen4) else 0F
            }

            containerBottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, 0 - (binding.viewPlayer.root.height))
            }
            containerBottom.elevation = if(viewTerjemah.root.visibility == View.GONE) 0F else resources.getDimension(R.dimen.dimen12)

            dividerTerjemah.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = 0
            }
        }

        with(window) {
            // During a download the status bar stays white and the app bar keeps its elevation;
            // otherwise the status bar turns yellow_50.
            statusBarColor = getColorCompat(if(isDownloading) R.color.white else R.color.yellow_50)
        }

        // Cancels a pending second show step, so the action bar does not reappear after this hide.
        hideHandler.removeCallbacks(showPart2Runnable)

    }

    private fun show() {
        binding.apply {
            lyProgressMushafDownload.dividerProgressDownloadMushaf.show()

            TransitionManager.beginDelayedTransition(root, Slide())

            appBarLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, 0)
            }
            appBarLayout.elevation = resources.getDimension(R.dimen.dimen4)

            containerBottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, 0, 0, 0)
            }
            containerBottom.elevation = resources.getDimension(R.dimen.dimen12)

            dividerTerjemah.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The divider is 1dp tall only while the translation panel is visible.
                height = if(viewTerjemah.root.visibility == View.GONE) 0 else resources.getDimension(R.dimen.dimen1).toInt()
            }
        }

        with(window) {
            statusBarColor = getColorCompat(R.color.white)
        }

        // Schedule a runnable to display UI elements after a delay
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())

    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the bars again after half a second.
        delayedHide(500)
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    override fun onRefreshHistori() {

    }

    /**
     * Opens a history entry: it selects the saved ayah and moves to its 1-based page. Nothing
     * happens if the ayah is not in the list.
     */
    override fun onContinue(history: QuranHistoryEntity) {
        mQuranAyahList.firstOrNull {
            it.surahId == history.surahId
                    && it.ayah == history.ayah
        }?.let {
            mSelectedSurah = it.surahId
            mSelectedAyah = it.ayah

            val page = if (isMadinah) it.pageMd!! else it.page!!
            onNavigateToPage(page)
        }
    }

    private fun setupOrientationListener() {
        binding.btnRotateOverlay.onClick {
            doRotateScreen()
        }

        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN is reported when the device lies close to flat, and no
                // rotate button is shown then.
                if (orientation == ORIENTATION_UNKNOWN) return

                showBtnRotateOverlay()
            }
        }
        orientationEventListener?.enable()
    }

    internal fun showBtnRotateOverlay() {
        // Orientation callbacks arrive often, so the button is only shown when it is not yet
        // visible.
        if (binding.btnRotateOverlay.visibility == View.VISIBLE) return
        lifecycleScope.launch {
            binding.btnRotateOverlay.show()
        }
    }

    override fun onScreenDoubleTapped() {
        doRotateScreen()
    }

    private fun setupScaleGestureDetector() {
        scaleGestureDetector = ScaleGestureDetector(
            this,
            object : PinchZoomListener() {
                // A pinch in landscape rotates back, and a spread in portrait rotates to
                // landscape.
                override fun onPinch() {
                    if (viewModel.isLandscape()) doRotateScreen()
                }

                override fun onZoom() {
                    if (!viewModel.isLandscape()) doRotateScreen()
                }
            }
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Feeds every touch that reaches the activity to the scale detector and consumes it.
        scaleGestureDetector.onTouchEvent(event)

        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any orientation other than portrait is saved as landscape.
        viewModel.saveOrientationState(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT)
    }

    private fun checkLastOrientation() {
        // A saved landscape state requests rotation when the screen opens.
        if (viewModel.isLandscape()) doRotateScreen()
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // Data type 2 starts a download, 7 stops it, 0 retries audio without dismissing the
        // dialog, and 8 stops any running worker and starts one for this mushaf.
        when(dataType) {
            2 -> {
                startQuranImageDownload()
                dialogFragment.dismiss()
            }

            7 -> {
                stopQuranImageDownload()
                dialogFragment.dismiss()
            }

            0 -> {
                onRetry()
            }

            8 -> {
                dialogFragment.dismiss()
                stopDownloadWorker(this)
                startDownloadWorker(this@QuranPageActivity, quranId, getMenuTitle(quranId))
                observeDownloadMushaf()
            }
        }
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        dialogFragment.dismiss()
    }

    override fun onTranslationSelected(data: TranslationEditionEntity) {
        // dialogCase is set just before each picker opens, so it decides what the chosen edition
        // is used for.
        when(dialogCase) {
            0 -> {
                onTranslationSelected(data.code)
            }

            1 -> {
                viewModel.setTranslationEdition(data)
            }

            2 -> {
                viewModel.setSelectedTafsir(data)
                mTafsirPair?.let {
                    gotoTafsirScreen(it.first, it.second)
                }
            }
        }
    }

    override fun onMurotalSettingChanged(settingMurotal: MurotalSettingEntity) {
        binding.apply {
            // The setting holds total plays, so subtracting 1 gives the extra repeats: 3 plays
            // become 2 repeats with the label "3". Playback of the range then starts immediately.
            repeatCount = settingMurotal.repeatCount - 1
            saveRepeatCount = repeatCount
            viewPlayer.groupRepeatCount.showIf(repeatCount >= 1)
            viewPlayer.tvRepeat.text = String.format("%s", repeatCount + 1)

            setAudioIndex(settingMurotal)
        }
    }

    /**
     * Turns a range into list indexes by matching surah and ayah id. A bound that is not found
     * becomes -1. Playback starts at the range's first ayah.
     */
    private fun setAudioIndex(settingMurotal: MurotalSettingEntity) {
        mSettingMurotal = settingMurotal
        mSettingMurotal.isSetting = true

        startAudioIndex = mQuranAyahList.indexOfFirst { it.surahId == settingMurotal.startSurahId && it.id == settingMurotal.startAyahId }
        endAudioIndex = mQuranAyahList.indexOfFirst { it.surahId == settingMurotal.endSurahId && it.id == settingMurotal.endAyahId }

        playMurotal()
    }

    /**
     * Looks up the menu entry for a mushaf id, giving null when none matches.
     */
    private fun getMenu(quranID: String) =
        viewModel.getListQuranMenu().firstOrNull { it.id == quranID }

    /**
     * Gives the entry's name with line breaks flattened, or an empty string when no entry matches.
     */
    private fun getMenuTitle(quranID: String) =
        getMenu(quranID)?.name.orEmpty().replace("\n", " ")
}
