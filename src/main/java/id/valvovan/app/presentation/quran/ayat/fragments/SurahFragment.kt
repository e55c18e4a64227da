/*
 * Shows one surah's ayahs in a RecyclerView under an Arabic header, with ayahs and saved history
 * loaded through the shared QuranAyatViewModel. onInitData observes both streams: the ayah list
 * fills the adapter and may jump to the last-read position, and the history list marks saved ayahs
 * in the adapter and in tap handling. Tapping an ayah copies its surah, ayah and juz into
 * QuranAyatActivity's static fields and opens SelectAyahDialog, whose OnSelectAyahListener
 * callbacks refresh history or pass on to the host's OnScreenTapListener. The host drives
 * scrolling, auto-scroll speed and redraws through the public methods, and onPause stores the
 * first visible ayah as the last page read.
 */
package id.valvovan.app.presentation.quran.ayat.fragments

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.FragmentSurahBinding
import id.valvovan.app.domain.base.BaseFragment
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import id.valvovan.app.presentation.quran.ayat.adapter.SurahAdapter
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahDialog
import id.valvovan.app.presentation.quran.listener.OnScreenTapListener
import id.valvovan.app.presentation.quran.listener.OnSelectAyahListener
import id.valvovan.data.local.model.QuranHistoryEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.asArabic
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setImageTile
import id.valvovan.external.extensions.setupRecyclerViewListCenterLM
import id.valvovan.external.utilities.CenterLayoutManager

class SurahFragment : BaseFragment<FragmentSurahBinding, QuranAyatViewModel>(
    FragmentSurahBinding::inflate,
    QuranAyatViewModel::class
), OnSelectAyahListener {
    private var listener: OnScreenTapListener? = null
    /**
     * Falls back to "id" when no value is stored under QURAN_ID_KEY; this key both selects history
     * and tags the saved last page.
     */
    private val quranId by lazy { dataReceived?.getString(QURAN_ID_KEY) ?: "id" }
    private val surahEntity by lazy {
        // Without a surah argument a default QuranSurahEntity is used, and its id is what
        // onInitData loads.
        dataReceived?.getParcelable<QuranSurahEntity>(SURAH_KEY) ?: QuranSurahEntity()
    }

    /**
     * Must match the adapter's data, because saveLastAyah indexes it with the RecyclerView's
     * visible position.
     */
    private var mAyahList: List<TranslatedQuranAyah> = arrayListOf()
    private var mAyahPosition: Int = 0
    private var mSelectedAyah: TranslatedQuranAyah = TranslatedQuranAyah()
    private var lastAyahPosition: Int = 0
    private var historyList: List<QuranHistoryEntity> = arrayListOf()

    /**
     * The apply runs on the Lazy itself and reading value forces the adapter to be built when the
     * fragment is constructed, so the tap callback is registered once.
     */
    private val surahAdapter by lazy { SurahAdapter() }.apply {
        value.onItemCallback {
            QuranAyatActivity.mSelectedSurah = it.surahId
            QuranAyatActivity.mSelectedAyah = it.ayah
            QuranAyatActivity.mSelectedJuz = it.juz
            this@SurahFragment.mSelectedAyah = it
            // Whether the tapped ayah is already saved in the history
            val isMarked = historyList.any { q -> q.surahId == it.surahId && q.ayah == it.ayah }
            // The dialog gets the full history list and the isMarked flag along with the tapped
            // ayah, so it needs no lookup of its own.
            val bundle = bundleOf(
                QURAN_ID_KEY to quranId,
                SURAH_KEY to surahEntity,
                "ayahKey" to it,
                "historyKey" to historyList,
                "isMarkedKey" to isMarked
            )
            showBottomSheetDialogOf(SelectAyahDialog(), bundle)
        }
    }

    /**
     * A no-op default lets the scroll listener call this without a null check; the function of the
     * same name below replaces it.
     */
    var onRecyclerViewNewStateListener: ((newState: Int, isAtBottom: Boolean) -> Unit) = { _, _ ->
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement OnScreenTapListener fails the cast, and the error is
            // rethrown naming that context, so attaching to such a host crashes at once.
            listener = context as OnScreenTapListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnScreenTapListener")
        }
    }

    override fun onPause() {
        super.onPause()
        // Redraws the rows before saveLastAyah reads the first visible position.
        updateAyatList()
        saveLastAyah()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the safe calls on listener do nothing, so dialog callbacks arriving late are
        // dropped.
        listener = null
    }

    companion object {
        fun newInstance(quranId: String, surah: QuranSurahEntity): SurahFragment {
            val bundle = bundleOf(
                QURAN_ID_KEY to quranId,
                SURAH_KEY to surah,
            )
            return SurahFragment().apply {
                this.arguments = bundle
            }
        }

        const val QURAN_ID_KEY = "quranIdKey"
        const val SURAH_KEY = "surahKey"
    }

    override fun onDestroyView() {
        // Removes the listener added in setupRecyclerView before the view binding goes away.
        binding.rvAyah.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenCreated {
            setupHeader()
            setupRecyclerView()
        }
    }

    fun onRecyclerViewNewStateListener(callback: ((newState: Int, isAtBottom:Boolean) -> Unit)) {
        onRecyclerViewNewStateListener = callback
    }

    private fun setupRecyclerView() {
        binding.rvAyah.apply {
            requireContext().setupRecyclerViewListCenterLM(this)
            adapter = surahAdapter
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once no more content lies below, so
                    // isAtBottom is true at the end of the list.
                    onRecyclerViewNewStateListener.invoke(newState,!recyclerView.canScrollVertically(1))
                }
            })
        }
    }

    fun stopAutoScroll(){
        // Ignored while the fragment is not added, since the binding may not be usable then.
        if (isAdded) binding.rvAyah.stopScroll()
    }

    fun setAutoScrollSpeed(speed: Float, lastAyahPosition: Int) {
        if (isAdded){
            // Deferred until resumed; the cast assumes the layout manager installed by
            // setupRecyclerViewListCenterLM is a CenterLayoutManager. The parameter hides the
            // field of the same name.
            lifecycleScope.launchWhenResumed {
                (binding.rvAyah.layoutManager as CenterLayoutManager).apply {
                    setScrollSpeed(speed)
                }
                binding.rvAyah.smoothScrollToPosition(lastAyahPosition)
            }
        }

    }

    fun scrollToPosition(position: Int) {
        (binding.rvAyah.layoutManager as LinearLayoutManager).apply {
            // Offset 0 places the target ayah flush with the top edge.
            scrollToPositionWithOffset(position, 0)
        }
        // All rows are rebound only while playback is marked as running.
        if (QuranAyatActivity.isPlayed) {
            surahAdapter.notifyDataSetChanged()
        }
    }

    fun clearHighlight() {
        surahAdapter.notifyDataSetChanged()
    }

    fun updateAyatList() {
        surahAdapter.notifyDataSetChanged()
    }

    fun updateTextSize(value: Float) {
        surahAdapter.updateTextSize(value)
    }

    fun getCurrentAyah(): Int {
        // Turns the 0-based first visible index into a 1-based ayah number, e.g. index 4 gives 5;
        // an empty list yields -1 + 1 = 0.
        return binding.rvAyah.getListPosition() + 1
    }

    private fun saveLastAyah() {
        mAyahPosition = binding.rvAyah.getListPosition()
        // A negative position means nothing is visible, and in that case no last page is saved.
        if (mAyahPosition >= 0) {
            val item = mAyahList[mAyahPosition]
            viewModel.saveLastPage(
                quranId, item.page, item.juz, item.surahId, item.ayah
            )
        }
    }

    private fun setupHeader() {
        binding.viewHeader.ivMidHeader.setImageTile(R.drawable.ic_header_mid)
        val surah = "سورة ${surahEntity.arabicName}"
        // Any location other than exactly "Makkiyah" shows the Medina label.
        val location = if (surahEntity.location == "Makkiyah") "مكة" else "مدنية"
        val ayah = "ايتها ${surahEntity.numAyah.asArabic()}"
        binding.viewHeader.tvSurahTitle.text = surah
        binding.viewHeader.tvLocationTitle.text = location
        binding.viewHeader.tvAyahTitle.text = ayah
    }


    override fun onInitData() {
        // Both observers are registered before the two loads are requested.
        observe(viewModel.savedAyah, ::onSurahAyahAvailable)
        observe(viewModel.historyList, ::onHistoryList)
        viewModel.getAyahBySurahId(surahEntity.id)
        viewModel.getQuranHistoryByType(quranId)
    }

    private fun onHistoryList(data: List<QuranHistoryEntity>) {
        historyList = data
        surahAdapter.setHistory(historyList)
    }

    private fun onSurahAyahAvailable(data: List<TranslatedQuranAyah>) {
        mAyahList = data
        val textSize = viewModel.getTextSize()
        surahAdapter.updateTextSize(textSize)
        surahAdapter.setData(mAyahList)
        lastAyahPosition = QuranAyatActivity.mLastAyahPosition
        // The saved position is restored only in the fragment whose surah matches the last-read
        // surah. Position 0 is skipped because the list already starts there.
        if (surahEntity.id == QuranAyatActivity.mLastSurah) {
            if (lastAyahPosition > 0) {
                scrollToPosition(lastAyahPosition)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lastAyahPosition = QuranAyatActivity.mLastAyahPosition
        if (surahEntity.id == QuranAyatActivity.mLastSurah) {
            if (lastAyahPosition > 0) {
                scrollToPosition(lastAyahPosition)
            }
        }
        // History is refetched on every resume, so marks changed while away show up here.
        viewModel.getQuranHistoryByType(quranId)
    }

    private fun RecyclerView.getListPosition(): Int {
        val layoutManager = this.layoutManager
        if (layoutManager != null) {
            // Assumes a LinearLayoutManager. With no layout manager at all, 0 is returned.
            return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        return 0
    }

    override fun onPlayClicked() {
        // Plays the ayah recorded by the last tap through the static fields, not one the dialog
        // passes in.
        listener?.onPlayMurotalListener(
            QuranAyatActivity.mSelectedSurah,
            QuranAyatActivity.mSelectedAyah
        )
    }

    override fun onHistoryRemoved() {
        viewModel.getQuranHistoryByType(quranId)
        // Clears the shared dialog flag once the history change has been requested.
        QuranAyatActivity.isShowDialog = false
    }

    override fun onGoToTafsir(
        quranSurahEntity: QuranSurahEntity,
        translatedQuranAyah: TranslatedQuranAyah
    ) {
        // Passed straight to the host, which decides how tafsir is shown.
        listener?.onGoToTafsir(quranSurahEntity, translatedQuranAyah)
    }

    override fun onSavedAyah(history: QuranHistoryEntity) {
        // Refetching history lets the adapter and later taps see the newly saved ayah as marked.
        viewModel.getQuranHistoryByType(quranId)
        QuranAyatActivity.isShowDialog = false
    }
}
