/*
 * Shows the tafsir paragraphs for one Quran ayah range in a RecyclerView, opens a bookmark dialog
 * when a paragraph with text is tapped, and shows a one-time guide on the first such paragraph.
 * onInitData observes the view model's translation and requests the range. onTranslationReceived
 * fills the adapter once and scrolls to a passed bookmark's paragraph. onResume and
 * onTafsirBookmarkChanged push the view model's bookmark list into the adapter. A global layout
 * listener added in setupRecyclerView repeats the guide check after each layout until the target
 * row has a view, then removes itself.
 */
package id.valvovan.app.presentation.tafsir

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.FragmentTafsirBinding
import id.valvovan.app.domain.base.BaseFragment
import id.valvovan.app.domain.router.showBottomSheetDialogOf
import id.valvovan.app.presentation.tafsir.select.TafsirSelectDialog
import id.valvovan.app.presentation.tafsir.select.TafsirSelectListener
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.model.TafsirData
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewListCenterLM
import id.valvovan.external.showcase.ShowCaseContentPosition
import id.valvovan.external.showcase.ShowCaseObject
import id.valvovan.external.showcase.ShowCasePreference
import id.valvovan.external.showcase.showCaseDialog

class TafsirFragment : BaseFragment<FragmentTafsirBinding, TafsirViewModel>(
    FragmentTafsirBinding::inflate,
    TafsirViewModel::class
), TafsirSelectListener, ViewTreeObserver.OnGlobalLayoutListener {

    private var listener: TafsirGuideListener? = null

    private val translatedQuranAyah by lazy {
        dataReceived?.getParcelable<TranslatedQuranAyah>("quranAyahKey")
    }

    private val toAyahID by lazy {
        // Zero means no end ayah was given, and onInitData then falls back to the start ayah.
        dataReceived?.getInt("quranIdKey") ?: 0
    }

    private val tafsirBookmarkEntity by lazy {
        dataReceived?.getParcelable<TafsirBookmarkEntity>("tafsir_bookmark")
    }

    private val tafsirAyah by lazy {
        dataReceived?.getInt("tafsirAyahKey") ?: 1
    }

    private val tafsirAdapter by lazy {
        TafsirAdapter(
            listener = { content ->
                if (content is TafsirData.Content) {
                    // The bookmark stores the tafsir selected at tap time, so the dialog saves
                    // against that tafsir's name and code.
                    val tafsirCode = viewModel.getSelectedTafsir()
                    // Only paragraphs with text can be bookmarked, and only when an ayah was
                    // passed in.
                    if (content.content.isNotEmpty() && translatedQuranAyah != null) {
                        translatedQuranAyah?.let { ayah ->
                            val tafsirBookmark = TafsirBookmarkEntity(
                                ayahId = ayah.id,
                                surahId = ayah.surahId,
                                paragraphIndex = content.index,
                                surahName = ayah.surahLatin,
                                tafsirName = tafsirCode.name,
                                tafsirCode = tafsirCode.code,
                                ayah = ayah.ayah
                            )
                            showBottomSheetDialogOf(
                                TafsirSelectDialog.newInstance(
                                    tafsirBookmark,
                                    isMarked(content)
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * A paragraph is marked when a stored bookmark has the same ayah id and paragraph index;
     * ayahID 5 with index 2 matches a bookmark (5, 2) but not (5, 3).
     */
    private fun isMarked(data: TafsirData.Content): Boolean {
        return viewModel.getTafsirBookmarks().any { data.ayahID == it.ayahId && data.index == it.paragraphIndex }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun onInitData() {
        viewModel.run {
            observe(translation, ::onTranslationReceived)
            translatedQuranAyah?.let {
                // With ayah 3 and toAyahID 0 the request covers 3 to 3; with toAyahID 7 it covers
                // 3 to 7.
                val toAyah = if (toAyahID != 0) toAyahID else it.ayah
                getQuranTranslation(it.surahId, it.ayah, toAyah)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TafsirGuideListener) listener = context
    }

    override fun onResume() {
        super.onResume()
        // The bookmark list is read again on every resume, so the marks follow the view model's
        // current list each time the fragment returns.
        onTafsirBookmarkChanged()
    }

    private fun setupRecyclerView() {
        binding.rvAyah.run {
            requireContext().setupRecyclerViewListCenterLM(this)
            adapter = tafsirAdapter
            // onGlobalLayout removes this listener once it finds the target row.
            viewTreeObserver.addOnGlobalLayoutListener(this@TafsirFragment)
        }
    }

    private fun onTranslationReceived(tafsirList: List<TafsirData>) {
        // Rows are added only while the adapter is empty, so a later translation emission adds no
        // duplicate rows. The text size is set before adding so the first bind already uses it.
        if (tafsirAdapter.itemCount < 1) {
            tafsirAdapter.updateTextSize(viewModel.getTextSize())
            tafsirAdapter.addAll(tafsirList)
            tafsirBookmarkEntity?.let {
                // The bookmark's paragraphIndex is used directly as the adapter position.
                binding.rvAyah.scrollToPosition(it.paragraphIndex)
            }
        }
    }

    fun updateTextSize(value: Float) {
        tafsirAdapter.updateTextSize(value)
    }

    override fun onTafsirBookmarked() {

    }

    override fun onTafsirBookmarkRemoved() {

    }

    override fun onTafsirBookmarkChanged() {
        tafsirAdapter.setBookmarkedAyah(viewModel.getTafsirBookmarks())
    }

    override fun onGlobalLayout() {
        // indexOfFirst gives -1 when no paragraph has text.
        var index = tafsirAdapter.mListItems.indexOfFirst {
            it is TafsirData.Content && it.content.isNotEmpty()
        }
        // Without a bookmark the list jumps to the first paragraph with text; with one, the scroll
        // made in onTranslationReceived is kept.
        if (tafsirBookmarkEntity == null) binding.rvAyah.scrollToPosition(index)
        // This is null while that row has no laid-out view.
        val defaultPos: View? = binding.rvAyah.layoutManager?.findViewByPosition(index)
        // Layout callbacks can still arrive when the fragment is not added, and requireContext
        // would throw then.
        if (isAdded) {
            val isShowed =
                ShowCasePreference.hasShown(requireContext(), "add_bookmark_tafsir_tag")

            if (defaultPos != null && !isShowed) {
                showCaseDialog.show(
                    requireActivity(),
                    "add_bookmark_tafsir_tag",
                    arrayListOf(
                        ShowCaseObject(
                            defaultPos.findViewById(R.id.view_guide),
                            "Tandai Terahir Baca Tafsir",
                            "Tekan pada paragraf yang ingin ditandai terahir baca, lalu pilih tombol “Tandai Terakhir Baca”",
                            ShowCaseContentPosition.TOP
                        )
                    )
                ) {
                    // Recording the tag stops the guide from showing again, and the attached
                    // listener is then told.
                    ShowCasePreference.setShown(
                        requireContext(),
                        "add_bookmark_tafsir_tag",
                        true
                    )
                    listener?.onShowGuide()
                }
            }

            // The listener is removed only once the target row has a view, so layouts that run
            // before the list is filled keep retrying.
            defaultPos?.let {
                binding.rvAyah.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            quranId: TranslatedQuranAyah,
            toAyah: Int?,
            bookmarkEntity: TafsirBookmarkEntity?,
            mNavigationAyahEntity: Int? = 1
        ): TafsirFragment {
            // These keys must match the ones the lazy properties above read.
            return TafsirFragment().apply {
                arguments = bundleOf(
                    "quranAyahKey" to quranId,
                    "quranIdKey" to toAyah,
                    "tafsir_bookmark" to bookmarkEntity,
                    "tafsirAyahKey" to mNavigationAyahEntity
                )
            }
        }
    }

}
