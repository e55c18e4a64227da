/*
 * Shows one page image of a Quran edition, lets the reader long-press an ayah on it, and draws two
 * highlight layers: the selected ayah on ivQuran and saved history ayahs on ivMapping. onInitData
 * subscribes to the view model and requests the history, the page image and the page mapping,
 * which may arrive in any order. The mapping supplies block rectangles in image pixels; touches
 * are scaled into that space to find the ayah under the finger. Dialog callbacks either forward to
 * the host through OnScreenTapListener or reset the selection and re-request history, which
 * redraws the history layer through onHistoryList.
 */
package id.valvovan.app.presentation.quran.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import id.valvovan.app.R
import id.valvovan.app.databinding.FragmentQuranPageBinding
import id.valvovan.app.domain.base.BaseFragment
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahDialog
import id.valvovan.app.presentation.quran.listener.OnScreenTapListener
import id.valvovan.app.presentation.quran.listener.OnSelectAyahListener
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.remote.response.BlockMappingEntity
import id.valvovan.data.remote.response.PageMappingEntity
import id.valvovan.external.extensions.createBitmap
import id.valvovan.external.extensions.createHighlightOf
import id.valvovan.external.extensions.drawRectangle
import id.valvovan.external.extensions.loadImage
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onLongClick
import id.valvovan.external.extensions.removeHighlight
import id.valvovan.external.extensions.setHighlight
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import kotlinx.coroutines.delay

class QuranPageFragment :
    BaseFragment<FragmentQuranPageBinding, QuranPageViewModel>(
        FragmentQuranPageBinding::inflate,
        QuranPageViewModel::class
    ), OnSelectAyahListener {

    /**
     * Argument keys read by these lazy properties must match those written in newInstance; a
     * missing key falls back to the default shown.
     */
    private val quranId: String by lazy {
        dataReceived?.getString("quranIdKey", "id") ?: "id"
    }
    private val page: String by lazy {
        dataReceived?.getString("page", "001") ?: "001"
    }

    private val quranSurah: List<QuranSurahEntity> by lazy {
        dataReceived?.getParcelableArrayList<QuranSurahEntity>("quranSurahKey")
            ?: emptyList()
    }
    private val quranAyah: List<TranslatedQuranAyah> by lazy {
        dataReceived?.getParcelableArrayList<TranslatedQuranAyah>("quranAyahKey")
            ?: emptyList()
    }

    /**
     * Host activity cast in onAttach; cleared in onDestroy so callbacks after destruction become
     * no-ops.
     */
    private var listener: OnScreenTapListener? = null
    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * Coordinates of the most recent touch on ivQuran, in view pixels; the long-press handler
     * hit-tests with them because the long-click callback itself carries no position.
     */
    private var touchXLocation = 0.0
    private var touchYLocation = 0.0
    /**
     * Image-space size; overwritten with the mapping's viewport size in onPageMapReceived, so
     * highlight bitmaps match the mapping's coordinate space.
     */
    private var imageWidth = 1080
    private var imageHeight = 1745
    private var viewportWidth = 1080
    private var viewportHeight = 1745

    private var heightRatio = 0f
    private var widthRatio = 0f
    private var pageMap = PageMappingEntity()
    /**
     * Currently selected surah and ayah; 0 in either means nothing is selected, and highlight
     * drawing is skipped.
     */
    var mSelectedSurah = 0
    var mSelectedAyah = 0
    private var historyList: List<QuranHistoryEntity> = emptyList()

    /**
     * Fails fast with a RuntimeException when the host context does not implement
     * OnScreenTapListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createGestureDetector(context)

        try {
            listener = context as OnScreenTapListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnScreenTapListener")
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupImageTouch()

        // Returns false so the touch is only mirrored to the activity and not consumed.
        binding.root.setOnTouchListener { _, event ->
            requireActivity().onTouchEvent(event)
            return@setOnTouchListener false
        }

        // Retries only the image request; the loading group is shown until onImageAvailable or
        // onShouldReloadImage hides it.
        binding.btnMuatUlang.onClick {
            viewModel.getQuranImage(requireContext(), quranId, page)
            binding.groupLoading.show()
            binding.groupNoInternet.gone()
        }
    }

    /**
     * History is refetched on every resume after a 100 ms pause, so marks saved elsewhere appear
     * when the page comes back into view.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenCreated {
            delay(100)
            viewModel.getQuranHistoryByType(quranId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
        gestureDetector = null
    }

    private fun createGestureDetector(context: Context) {
        gestureDetector = GestureDetectorCompat(context, GestureDetector.SimpleOnGestureListener())
        gestureDetector?.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            // Fires only once the double-tap timeout passes without a second tap, so a double tap
            // never also reports a single tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener?.onScreenTapped()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                listener?.onScreenDoubleTapped()
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }
        })
    }

    /**
     * The touch listener returns false so the ImageView's own long-click detection still runs
     * after the position is recorded.
     */
    private fun setupImageTouch() {
        binding.ivQuran.setOnTouchListener { v, event ->
            touchXLocation = event.x.toDouble()
            touchYLocation = event.y.toDouble()

            gestureDetector?.onTouchEvent(event)
            activity?.onTouchEvent(event)
            return@setOnTouchListener false
        }

        // If no block lies under the last touch, no dialog opens and the long press is left
        // unconsumed.
        binding.ivQuran.onLongClick {
            widthRatio = imageWidth / viewportWidth.toFloat()
            heightRatio = imageHeight / viewportHeight.toFloat()
            val surah = getSelectedAyah()

            val surahDetail = quranSurah.firstOrNull { it.id == mSelectedSurah }
            val ayahDetail = quranAyah.firstOrNull { it.ayah == mSelectedAyah && it.surahId == mSelectedSurah }
            // True only when the selected ayah already has a history entry, letting the dialog
            // offer removal instead of saving.
            val isMarked = historyList.isNotEmpty() && ayahDetail != null && historyList.find { it.surahId == ayahDetail.surahId && it.ayah == ayahDetail.ayah } != null

            if (surah.isNotEmpty()) {
                showBottomSheetDialogOf(
                    SelectAyahDialog(),
                    bundleOf(
                        "quranIdKey" to quranId,
                        "surahKey" to surahDetail,
                        "ayahKey" to ayahDetail,
                        "historyKey" to historyList,
                        "isMarkedKey" to isMarked,
                    )
                )
            }
            return@onLongClick surah.isNotEmpty()
        }
    }

    /**
     * Clears the overlay first, then paints every given block in tea_green onto a fresh bitmap the
     * size of the image and sets it on ivMapping; if drawing throws, the overlay stays cleared.
     */
    private fun drawBlockHistory(blocks: List<BlockMappingEntity>) {
        clearHighlightHistory()
        try {
            val viewBitmap = createBitmap(imageWidth, imageHeight)
            val canvas = Canvas(viewBitmap)

            if (blocks.isNotEmpty()) {
                blocks.forEach { block ->
                    requireContext().drawRectangle(canvas, block.left.toFloat(), block.top.toFloat(), block.right.toFloat(), block.bottom.toFloat(), R.color.tea_green)

                }
            }
            canvas.createHighlightOf(viewBitmap)
            val drawable = BitmapDrawable(resources, viewBitmap)
            binding.ivMapping.setHighlight(drawable)
        } catch (e: Exception) {

        }
    }

    /**
     * Same as drawBlockHistory but on ivQuran with drawRectangle's default colour; an empty list
     * still yields a blank image-sized bitmap, which replaces any previous highlight.
     */
    private fun drawBlock(blocks: List<BlockMappingEntity>) {
        clearHighlight()

        try {
            val viewBitmap = createBitmap(imageWidth, imageHeight)
            val canvas = Canvas(viewBitmap)

            if (blocks.isNotEmpty()) {
                blocks.forEach { block ->
                    requireContext().drawRectangle(canvas, block.left.toFloat(), block.top.toFloat(), block.right.toFloat(), block.bottom.toFloat())
                }
            }
            canvas.createHighlightOf(viewBitmap)
            val drawable = BitmapDrawable(resources, viewBitmap)
            binding.ivQuran.setHighlight(drawable)
        } catch (e: Exception) {

        }
    }

    fun clearHighlightHistory() {
        // mapping history
        binding.ivMapping.removeHighlight()
    }

    fun clearHighlight() {
        binding.ivQuran.removeHighlight()
    }

    /**
     * Called from outside to highlight a given ayah. If ivQuran has not been laid out yet, the
     * image is requested again and onImageAvailable draws the highlight from the stored selection.
     */
    fun findBlockAyah(surah: Int, ayah: Int) {
        mSelectedSurah = surah
        mSelectedAyah = ayah
        if (binding.ivQuran.height <= 0) {
            viewModel.getQuranImage(requireContext(), quranId, page)
        } else {
            createHighlight()
        }
    }

    /**
     * An ayah can span several blocks, for example one per line, so every block with the same
     * surah and ayah is collected.
     */
    private fun createHighlight() {
        var filteredBlocks: ArrayList<BlockMappingEntity> = arrayListOf()
        if (mSelectedSurah != 0 && mSelectedAyah != 0) {
            pageMap.blocks.forEach { block ->
                if (block.surah == mSelectedSurah && block.ayah == mSelectedAyah) {
                    filteredBlocks.add(block)
                }
            }

            drawBlock(filteredBlocks)
        }
    }

    /**
     * With empty history nothing is drawn or cleared here; checkHistory handles clearing.
     */
    private fun createHighlightHistory() {
        var filteredBlocks: ArrayList<BlockMappingEntity> = arrayListOf()
        if (historyList.isNotEmpty()) {
            pageMap.blocks.forEach { block ->
                historyList.find { it.surahId == block.surah && it.ayah == block.ayah }?.let {
                    filteredBlocks.add(block)
                }
            }

            drawBlockHistory(filteredBlocks)
        }
    }

    /**
     * Resets the selection, hit-tests the last touch against the mapping, selects the first block
     * containing it, then collects and draws all blocks of that ayah.
     */
    private fun getSelectedAyah(): ArrayList<BlockMappingEntity> {
        mSelectedSurah = 0
        mSelectedAyah = 0

        // Both axes use the width ratio, so the image is treated as scaled uniformly to the view
        // width. Example: imageWidth 1080 on a 540 px wide view gives ratio 2, so a touch at (100,
        // 300) tests (200, 600).
        val ratio = imageWidth / binding.ivQuran.width.toFloat()
        val selectedX = touchXLocation.toFloat() * ratio
        val selectedY = touchYLocation.toFloat() * ratio

        for (block in pageMap.blocks) {
            if (selectedX >= block.left &&
                selectedX <= block.left + block.width &&
                selectedY >= block.top &&
                selectedY <= block.top + block.height
            ) {
                mSelectedSurah = block.surah
                mSelectedAyah = block.ayah
                break
            }
        }
        val filteredBlocks: ArrayList<BlockMappingEntity> = arrayListOf()
        if (mSelectedSurah != 0 && mSelectedAyah != 0) {
            pageMap.blocks.forEach { block ->
                if (block.surah == mSelectedSurah && block.ayah == mSelectedAyah) {
                    filteredBlocks.add(block)
                }
            }
        }

        // Runs even on a miss, so tapping empty space replaces the previous selection with a blank
        // highlight.
        drawBlock(filteredBlocks)
        return filteredBlocks
    }

    /**
     * Observers are registered before the requests so no result is missed.
     */
    override fun onInitData() {
        observe(viewModel.historyList, ::onHistoryList)
        observe(viewModel.pageMap, ::onPageMapReceived)
        observe(viewModel.imagePath, ::onImageAvailable)
        observe(viewModel.isReload, ::onShouldReloadImage)
        viewModel.getQuranHistoryByType(quranId)

        viewModel.getQuranImage(requireContext(), quranId, page)
        viewModel.getPageMapping(quranId, page)
    }

    private fun onHistoryList(data: List<QuranHistoryEntity>) {
        historyList = data
        checkHistory()
    }

    /**
     * Any reload result ends loading; the no-internet group is shown only when a reload is needed.
     */
    private fun onShouldReloadImage(isReload: Boolean){
        binding.groupLoading.gone()
        binding.groupNoInternet.showIf(isReload)
    }

    /**
     * Highlights are redrawn only if the mapping has already arrived; otherwise onPageMapReceived
     * draws the history when it comes.
     */
    private fun onImageAvailable(imagePath: String) {
        binding.groupLoading.gone()
        binding.ivQuran.loadImage(imagePath)
        if (pageMap.blocks.isNotEmpty()) {
            createHighlightHistory()
            createHighlight()
        }
    }

    private fun onPageMapReceived(data: PageMappingEntity) {
        // Derives right and bottom from left plus width and top plus height, as the drawing code
        // needs them. Example: left 100, width 300 gives right 400.
        data.blocks.forEach { it.right = it.left + it.width; it.bottom = it.top + it.height }
        pageMap = data
        viewportHeight = pageMap.viewportHeight
        viewportWidth = pageMap.viewportWidth
        // Image size is set equal to the viewport size, so block coordinates are used unscaled
        // when drawing.
        imageWidth = pageMap.viewportWidth
        imageHeight = pageMap.viewportHeight
        widthRatio = imageWidth / viewportWidth.toFloat()
        heightRatio = imageHeight / viewportHeight.toFloat()
        createHighlightHistory()
    }

    private fun checkHistory() {
        // History counts only if some entry matches an ayah in this page's quranAyah list, so
        // marks from other pages do not show the marker.
        val hasHistory = historyList.find { historyTemp -> quranAyah.find { it.surahId == historyTemp.surahId && it.ayah == historyTemp.ayah } != null } != null
        binding.groupMarker.isVisible = hasHistory
        if (hasHistory) {
            createHighlightHistory()
        } else {
            clearHighlightHistory()
        }
    }

    /**
     * Forwards the current selection, which is still 0/0 if nothing was picked.
     */
    override fun onPlayClicked() {
        listener?.onPlayMurotalListener(mSelectedSurah, mSelectedAyah)
    }

    /**
     * Refetching history triggers onHistoryList, which redraws or clears the history layer.
     */
    override fun onHistoryRemoved() {
        clearHighlight()
        mSelectedSurah = 0
        mSelectedAyah = 0
        viewModel.getQuranHistoryByType(quranId)
    }

    override fun onGoToTafsir(
        quranSurahEntity: QuranSurahEntity,
        translatedQuranAyah: TranslatedQuranAyah
    ) {
        listener?.onGoToTafsir(quranSurahEntity, translatedQuranAyah)
    }

    /**
     * Same reset-and-refresh as onHistoryRemoved, so a newly saved ayah moves from the selection
     * layer to the history layer.
     */
    override fun onSavedAyah(history: QuranHistoryEntity) {
        clearHighlight()
        mSelectedSurah = 0
        mSelectedAyah = 0
        viewModel.getQuranHistoryByType(quranId)
    }

    companion object {
        /**
         * Builds the argument bundle under the keys the lazy properties read back.
         */
        fun newInstance(
            quranId: String,
            page: String,
            quranSurah: List<QuranSurahEntity>,
            quranAyah: List<TranslatedQuranAyah>,
        ) =
            QuranPageFragment().apply {
                arguments = bundleOf(
                    "quranIdKey" to quranId,
                    "page" to page,
                    "quranSurahKey" to quranSurah,
                    "quranAyahKey" to quranAyah
                )
            }
    }
}
