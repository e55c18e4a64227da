/*
 * Shows the ayahs of one juz in a vertical list, opens an action sheet for a tapped ayah, and
 * restores and saves the reading position. onInitData subscribes to the ViewModel's savedAyah and
 * historyList feeds, which fill the adapter. When ayahs arrive, the list jumps to the saved last
 * page if that page lies in this juz, and onPause stores the first visible ayah back. A tap writes
 * the selection into QuranAyatActivity's shared static fields before SelectAyahDialog opens; the
 * dialog's callbacks reload history or pass play and tafsir requests to the attached context.
 */
package id.valvovan.app.presentation.quran.ayat.fragments

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.FragmentJuzBinding
import id.valvovan.app.domain.base.BaseFragment
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import id.valvovan.app.presentation.quran.ayat.adapter.JuzAdapter
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahDialog
import id.valvovan.app.presentation.quran.listener.OnScreenTapListener
import id.valvovan.app.presentation.quran.listener.OnSelectAyahListener
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewListCenterLM
import id.valvovan.external.utilities.CenterLayoutManager

class JuzFragment : BaseFragment<FragmentJuzBinding, QuranAyatViewModel>(
    FragmentJuzBinding::inflate, QuranAyatViewModel::class
), OnSelectAyahListener {

    /**
     * Resolved once on first access; falls back to "id" when dataReceived is null or lacks the
     * key.
     */
    private val quranId by lazy { dataReceived?.getString(QURAN_ID_KEY) ?: "id" }
    /**
     * Defaults to juz 1 when no number was passed.
     */
    private val juzNumber by lazy { dataReceived?.getInt(JUZ_NUMBER_KEY, 1) ?: 1 }

    private var mAyahList = listOf<TranslatedQuranAyah>()
    private var historyList = listOf<QuranHistoryEntity>()

    /**
     * Index into mAyahList; indexOf and findFirstVisibleItemPosition can leave it at -1.
     */
    private var mAyahPosition = 0

    private var mSelectedAyah = TranslatedQuranAyah()

    private var lastSurahId = 1
    private var lastAyahPosition = 0

    private var listener: OnScreenTapListener? = null

    private val juzAdapter by lazy { JuzAdapter() }

    /**
     * Called on every scroll state change with the new state and whether the list can no longer
     * scroll down.
     */
    var onRecyclerViewNewStateListener: (state: Int, isBottomReach: Boolean) -> Unit = { _, _ -> }

    /**
     * The tap handler is registered at construction and reads historyList at tap time, so isMarked
     * reflects the latest history delivered.
     */
    init {
        juzAdapter.onItemCallback {

            // An empty QuranSurahEntity is used when the tapped ayah's surah is not in the
            // activity's list.
            val mSurah = QuranAyatActivity.mQuranSurahList.find { ayah -> ayah.id == it.surahId } ?: QuranSurahEntity()

            mSelectedAyah = it
            QuranAyatActivity.mSelectedAyah = it.ayah
            QuranAyatActivity.mSelectedSurah = it.surahId
            QuranAyatActivity.mSelectedJuz = it.juz

            // True only when a history entry matches both the surah and the ayah number.
            val isMarked = historyList.isNotEmpty() && historyList.any { history ->
                history.surahId == it.surahId && history.ayah == it.ayah
            }

            val bundle = bundleOf(
                QURAN_ID_KEY to quranId,
                SURAH_KEY to mSurah,
                "ayahKey" to it,
                "historyKey" to historyList,
                "isMarkedKey" to isMarked
            )

            showBottomSheetDialogOf(SelectAyahDialog(), bundle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so later listener calls can assume a host that handles screen
        // taps.
        listener = try {
            context as OnScreenTapListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnScreenTapListener")
        }
    }

    /**
     * Rebinds visible rows, then persists the first visible ayah as the last page.
     */
    override fun onPause() {
        super.onPause()
        updateAyatList()
        saveLastAyah()
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    /**
     * Removes the scroll listener before the view goes away, so the callback cannot fire after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        binding.rvAyah.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    /**
     * ayahPosition is zero-based. The scroll is posted so it runs after the list has laid out its
     * data.
     */
    fun saveAyahPosition(surahId: Int, ayahPosition: Int) {
        lastSurahId = surahId
        lastAyahPosition = ayahPosition

        binding.rvAyah.post {
            scrollToPosition(surahId, ayahPosition)
        }
    }

    fun onRecyclerViewNewStateListener(block: (state: Int, isBottomReach: Boolean) -> Unit) {
        onRecyclerViewNewStateListener = block
    }

    fun stopAutoScroll() {
        if (isAdded) binding.rvAyah.stopScroll()
    }

    /**
     * Waits until the fragment is resumed, then smooth-scrolls toward the last ayah at the given
     * speed; stopAutoScroll halts this.
     */
    fun setAutoScrollSpeed(speed: Float) {
        lifecycleScope.launchWhenResumed {
            (binding.rvAyah.layoutManager as CenterLayoutManager).setScrollSpeed(speed)
            binding.rvAyah.smoothScrollToPosition(mAyahList.lastIndex)
        }
    }

    /**
     * Unlike scrollToPosition, ayah here is the one-based ayah number, so highlightAyah(2, 5)
     * looks for surah 2, ayah 5.
     */
    fun highlightAyah(surahId: Int, ayah: Int) {
        val ayahData = mAyahList.find { ayahModel ->
            ayahModel.surahId == surahId && ayahModel.ayah == ayah
        } ?: TranslatedQuranAyah()

        val position = mAyahList.indexOf(ayahData)
        (binding.rvAyah.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Rows are rebound only while playback is active, so the adapter can redraw the
        // highlighted ayah.
        if (QuranAyatActivity.isPlayed) juzAdapter.notifyDataSetChanged()
    }

    /**
     * Adds one to the zero-based position: scrollToPosition(2, 4) looks for surah 2, ayah 5, and
     * puts it at the top of the list.
     */
    fun scrollToPosition(surahId: Int, ayahPosition: Int) {
        val ayah = mAyahList.find { ayahModel ->
            ayahModel.surahId == surahId && ayahModel.ayah == ayahPosition + 1
        } ?: TranslatedQuranAyah()

        mAyahPosition = mAyahList.indexOf(ayah)
        (binding.rvAyah.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mAyahPosition, 0)
    }

    fun clearHighlight() {
        juzAdapter.notifyDataSetChanged()
    }

    fun updateAyatList() {
        juzAdapter.notifyDataSetChanged()
    }

    fun updateTextSize(size: Float) {
        juzAdapter.updateTextSize(size)
    }

    private fun saveLastAyah() {
        if (juzAdapter.itemCount >= 0) {
            mAyahPosition = binding.rvAyah.getListPosition()
            // findFirstVisibleItemPosition returns -1 when no row is visible, so nothing is saved
            // in that case.
            if (mAyahPosition > -1) {
                val ayah = mAyahList[mAyahPosition]
                viewModel.saveLastPage(quranId,
                    ayah.page, ayah.juz, ayah.surahId, ayah.ayah
                )
            }
        }
    }

    /**
     * getOrElse returns an empty TranslatedQuranAyah when the position is -1 or past the list end.
     */
    fun getCurrentAyah(): TranslatedQuranAyah {
        mAyahPosition = binding.rvAyah.getListPosition()
        return mAyahList.getOrElse(mAyahPosition) { TranslatedQuranAyah() }
    }

    private fun setupRecyclerView() {
        binding.rvAyah.apply {
            requireContext().setupRecyclerViewListCenterLM(this)
            adapter = juzAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the last row is fully shown, which
                    // marks the bottom as reached.
                    val isBottomReach = !recyclerView.canScrollVertically(1)
                    onRecyclerViewNewStateListener.invoke(newState, isBottomReach)
                }
            })
        }
    }

    /**
     * Observers are attached before the loads are requested, so the first results are delivered to
     * them.
     */
    override fun onInitData() {
        with(viewModel) {
            observe(savedAyah, ::onSurahAyahAvailable)
            observe(historyList, ::onHistoryList)
            getAyahByJuz(juzNumber)
            getQuranHistoryByType(quranId)
        }
    }

    private fun onHistoryList(data: List<QuranHistoryEntity>) {
        historyList = data
        juzAdapter.setHistory(historyList)
    }

    private fun onSurahAyahAvailable(data: List<TranslatedQuranAyah>) {
        mAyahList = data
        juzAdapter.apply {
            updateTextSize(viewModel.getTextSize())
            setData(mAyahList)
        }

        val lastPage = viewModel.getLastPage(quranId)
        // The saved position is restored only when it belongs to this juz. The stored one-based
        // ayah is passed minus one because scrollToPosition adds it back.
        if (lastPage.juz == juzNumber) {
            val ayah = mAyahList.find { ayahModel ->
                ayahModel.surahId == lastPage.surah && ayahModel.ayah == lastPage.ayah
            }
            ayah?.let { scrollToPosition(it.surahId, it.ayah - 1) }
        }
    }

    private fun RecyclerView.getListPosition(): Int {
        // Yields 0 when no layout manager is set.
        return (layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
    }

    override fun onPlayClicked() {
        listener?.onPlayMurotalListener(QuranAyatActivity.mSelectedSurah, QuranAyatActivity.mSelectedAyah)
    }

    /**
     * Reloads history so the adapter's markings refresh, and clears the activity's dialog flag.
     */
    override fun onHistoryRemoved() {
        with(viewModel) {
            getQuranHistoryByType(quranId)
            QuranAyatActivity.isShowDialog = false
        }
    }

    override fun onGoToTafsir(quranSurahEntity: QuranSurahEntity, translatedQuranAyah: TranslatedQuranAyah) {
        listener?.onGoToTafsir(quranSurahEntity, translatedQuranAyah)
    }

    /**
     * Same refresh as onHistoryRemoved; the saved entry itself is not used here.
     */
    override fun onSavedAyah(history: QuranHistoryEntity) {
        with(viewModel) {
            getQuranHistoryByType(quranId)
            QuranAyatActivity.isShowDialog = false
        }
    }

    companion object {
        const val QURAN_ID_KEY = "quranIdKey"
        const val JUZ_NUMBER_KEY = "juzNumberKey"
        const val SURAH_KEY = "surahKey"

        /**
         * Arguments are stored under the same keys that quranId and juzNumber read back.
         */
        fun newInstance(quranId: String, juzNumber: Int) = JuzFragment().also {
            it.arguments = bundleOf(QURAN_ID_KEY to quranId, JUZ_NUMBER_KEY to juzNumber)
        }
    }
}
