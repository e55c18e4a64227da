/*
 * Shows a full-screen picker dialog that lets the user choose a surah, an ayah, or a repeat count,
 * and reports the choice to the host through OnSearchListener. The mode is read from the
 * NAVIGATION_TYPE_KEY string in the received arguments, and each branch keys off one of four
 * literals: "Surat", "Ayat", "LoopingAyat" and "LoopingAll". The mode decides which adapter fills
 * the list and which filter runs as the search field changes. Each filter rebuilds its matches
 * from the full list taken from the arguments or the fixed count lists, then toggles the
 * empty-state group. Each adapter's item callback notifies the listener and then dismisses the
 * dialog.
 */
package id.valvovan.app.presentation.quran.ayat.dialog.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogOptionBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.AyahAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.LoopingAllAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.LoopingAyatAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.SurahAdapter
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf

class SearchDialog :
    BaseDialogFragmentVM<DialogOptionBinding, QuranAyatViewModel>(
        DialogOptionBinding::inflate,
        QuranAyatViewModel::class
    ) {

    /**
     * Set in onAttach and cleared in onDetach, so callbacks after detach are dropped by the safe
     * calls.
     */
    private var listener: OnSearchListener? = null

    /**
     * Implemented by the hosting activity or parent fragment; exactly one method fires per
     * selection, matching the active mode.
     */
    interface OnSearchListener {
        fun onRepeatSelected(repeatCount: Int)
        fun onLoopingSelected(loopCount: Int)
        fun onAyahSelected(quranAyahEntity: TranslatedQuranAyah)
        fun onSurahSelected(quranSurahEntity: QuranSurahEntity)
    }

    /**
     * Lazy so the adapter and its callback exist only in the mode that uses them; every adapter
     * below notifies the listener before dismissing.
     */
    private val surahAdapter: SurahAdapter by lazy {
        SurahAdapter().apply {
            setItemCallback {
                listener?.onSurahSelected(it)
                dismissDialog()
            }
        }
    }

    private val ayahAdapter: AyahAdapter by lazy {
        AyahAdapter().apply {
            setItemCallback {
                listener?.onAyahSelected(it)
                dismissDialog()
            }
        }
    }

    private val loopingAyatAdapter: LoopingAyatAdapter by lazy {
        LoopingAyatAdapter().apply {
            setItemCallback {
                listener?.onRepeatSelected(it)
                dismissDialog()
            }
        }
    }

    private val loopingAllAdapter: LoopingAllAdapter by lazy {
        LoopingAllAdapter().apply {
            setItemCallback {
                listener?.onLoopingSelected(it)
                dismissDialog()
            }
        }
    }



    /**
     * Reads from the argument bundle; a null bundle gives empty or zero defaults, and any
     * unmatched mode hides the search field and leaves the list without an adapter.
     */
    private val navigationType: String by lazy {
        dataReceived?.getString(NAVIGATION_TYPE_KEY) ?: ""
    }

    private val title: String by lazy {
        dataReceived?.getString(TITLE_KEY) ?: ""
    }

    private val surahList: List<QuranSurahEntity> by lazy {
        dataReceived?.getParcelableArrayList(SURAH_KEY) ?: emptyList()
    }

    private val ayahList: List<TranslatedQuranAyah> by lazy {
        dataReceived?.getParcelableArrayList(AYAH_KEY) ?: emptyList()
    }

    /**
     * Scroll target for the Surat and Ayat lists; Bundle.getInt returns 0 for a missing key, as
     * the null fallback also does.
     */
    private val position: Int by lazy {
        dataReceived?.getInt(SELECTED_POSITION) ?: 0
    }

    /**
     * The -1 fallback applies only when the whole bundle is null, since a missing key in a present
     * bundle reads as 0.
     */
    private val startAyahId: Int by lazy {
        dataReceived?.getInt(START_AYAH_ID) ?: -1
    }

    private val startSurahId: Int by lazy {
        dataReceived?.getInt(START_SURAH_ID) ?: -1
    }

    private val surahName: String by lazy {
        dataReceived?.getString(SURAH_NAME_KEY) ?: ""
    }

    /**
     * Fixed choices 1 to 20 for repeating a single ayah.
     */
    private val loopingAyatList: ArrayList<Int> = arrayListOf(
        1,  2,  3,  4,  5, 6,  7,  8,  9, 10, 11, 12, 13, 14, 15, 16,17, 18, 19, 20)

    /**
     * Same range as loopingAyatList with a leading -1, which is passed to onLoopingSelected like
     * any other entry.
     */
    private val loopingAllList: ArrayList<Int> = arrayListOf(
      -1,1,  2,  3,  4,  5, 6,  7,  8,  9, 10, 11, 12, 13, 14, 15, 16,17, 18, 19, 20)

    /**
     * When both the activity and the parent fragment implement the listener, the parent fragment
     * wins because it is checked second.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is OnSearchListener) listener = context
            if (parentFragment is OnSearchListener) listener = parentFragment as OnSearchListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnCategoryListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        // Falls back to the literal "Surat" only when no title was passed; the looping modes
        // overwrite this later in setupSearchBar.
        binding.tvTitle.text = title.ifEmpty { String.format("Surat") }

        binding.toolbar.setNavigationOnClickListener {
            dismissDialog()
        }

        with(binding) {
            // Configures rvContent for list display; the adapter itself is attached later in
            // setupContentList.
            requireContext().setupRecyclerViewList(rvContent)
        }

        setupSearchBar()
    }

    /**
     * Each mode shows the field, sets a hint, attaches a watcher that re-filters on every
     * keystroke, and requests focus so typing can start at once.
     */
    private fun setupSearchBar() {
        when(navigationType) {
            "Surat" -> {
                binding.etSearch.apply {
                    show()
                    hint = "Cari surat"
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            findSurah(s.toString())
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                    requestFocus()
                }
            }
            "Ayat" -> {
                binding.etSearch.apply {
                    show()
                    // The hint shows the highest searchable ayah as the list size, for example
                    // "Cari ayat (1 - 7)" for a seven-ayah list.
                    hint = String.format("Cari ayat (1 - %s)", ayahList.size)
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            findAyah(s.toString())
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                    // Restricts input to digits, which is why findAyah can skip lowercasing the
                    // keyword.
                    inputType = InputType.TYPE_CLASS_NUMBER
                    requestFocus()
                }
            }
            "LoopingAyat" -> {

                binding.tvTitle.text = getString(R.string.title_pengulangan_ayat)

                binding.etSearch.apply {
                    show()
                    hint = "Masukkan 1 s/d 20"
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            findRepeatCount(s.toString())
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                    requestFocus()
                }
            }

            "LoopingAll" -> {

                binding.tvTitle.text = getString(R.string.title_pengulangan_keseluruhan)

                binding.etSearch.apply {
                    show()
                    hint = "Masukkan 1 s/d 20"
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            findLoopingCount(s.toString())
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                    requestFocus()
                }
            }
            else -> {
                binding.etSearch.gone()
            }
        }
    }

    /**
     * Run from onInitData; it binds the adapter for the current mode and loads its full list, and
     * only the surah and ayah lists scroll to the passed position.
     */
    private fun setupContentList() {
        val recyclerView = binding.rvContent

        when(navigationType) {
            "Surat" -> {
                recyclerView.adapter = surahAdapter
                // The start id is handed over before items are added.
                surahAdapter.updateStartSurahId(startSurahId)
                surahAdapter.addAll(surahList)
                recyclerView.scrollToPosition(position)
            }
            "Ayat" -> {
                recyclerView.adapter = ayahAdapter
                ayahAdapter.setStartAyahId(startAyahId)
                ayahAdapter.addAll(ayahList)
                recyclerView.scrollToPosition(position)
            }
            "LoopingAyat" -> {
                recyclerView.adapter = loopingAyatAdapter
                loopingAyatAdapter.addAll(loopingAyatList)
            }
            "LoopingAll" -> {
                recyclerView.adapter = loopingAllAdapter
                loopingAllAdapter.addAll(loopingAllList)
            }
        }
    }

    /**
     * Matches by substring, not exact value: typing "1" keeps 1 and 10 through 19, while "25"
     * keeps nothing and shows the empty message.
     */
    private fun findRepeatCount(strKeyword: String) {
        val filteredList = loopingAyatList.filter {
            it.toString().lowercase().contains(strKeyword.lowercase())
        }

        // The message text is set on every call but is only visible while groupEmpty is shown.
        binding.groupEmpty.showIf(filteredList.isEmpty())
        binding.tvMessage.text = getString(R.string.msg_pengulangan_ayat_not_found)
        loopingAyatAdapter.filterList(filteredList)
    }

    /**
     * Substring matching also covers the leading -1: typing "1" keeps -1, 1 and 10 through 19.
     */
    private fun findLoopingCount(strKeyword: String) {
        val filteredList = loopingAllList.filter {
            it.toString().lowercase().contains(strKeyword.lowercase())
        }

        binding.groupEmpty.showIf(filteredList.isEmpty())
        binding.tvMessage.text = getString(R.string.msg_pengulangan_ayat_not_found)
        loopingAllAdapter.filterList(filteredList)
    }

    /**
     * An entry matches when the keyword occurs, ignoring case, in its transliteration or in its
     * string form.
     */
    private fun findSurah(strKeyword: String) {
        val filteredList = surahList.filter {
            it.transliteration.lowercase().contains(strKeyword.lowercase()) ||
                    it.toString().lowercase().contains(strKeyword.lowercase())
        }

        binding.groupEmpty.showIf(filteredList.isEmpty())
        binding.tvMessage.text = getString(R.string.msg_surah_not_found)
        surahAdapter.filterList(filteredList)
    }

    /**
     * Compares against the ayah number as text, so "2" keeps ayahs 2, 12 and 20 to 29 when
     * present.
     */
    private fun findAyah(strKeyword: String) {
        val filteredList = ayahList.filter {
            it.ayah.toString().lowercase().contains(strKeyword)
        }

        binding.groupEmpty.showIf(filteredList.isEmpty())
        // Fills the not-found message with the list size, the surah name and the list size again,
        // in that order.
        binding.tvMessage.text = String.format(getString(R.string.msg_ayah_not_found), ayahList.size, surahName, ayahList.size)
        ayahAdapter.filterList(filteredList)
    }

    override fun onInitData() {
        setupContentList()
    }

    /**
     * Makes the dialog use the full-screen style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.DialogFullScreen
    }

    /**
     * Bundle keys callers must use when building the arguments this dialog reads through
     * dataReceived.
     */
    companion object {
        const val SELECTED_POSITION = "selectedPositionKey"
        const val START_AYAH_ID = "startAyahIdKey"
        const val START_SURAH_ID = "startSurahIdKey"
        const val AYAH_KEY = "quranAyahKey"
        const val SURAH_KEY = "quranSurahKey"
        const val TITLE_KEY = "searchTitleKey"
        const val NAVIGATION_TYPE_KEY = "navigationTypeKey"
        const val SURAH_NAME_KEY = "surahNameKey"
    }
}
