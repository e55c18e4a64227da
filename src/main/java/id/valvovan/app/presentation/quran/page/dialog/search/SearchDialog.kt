/*
 * Shows a full-screen dialog where the user picks a Quran navigation target. Its inputs come from
 * the `dataReceived` bundle. An empty navigation type shows the category list from the view model.
 * Otherwise the dialog shows the list for that type (Surat, Ayat, Juz, Hizb, Halaman or Manzil),
 * scrolled to the passed position, with a search field that narrows the list on every keystroke.
 * Each adapter's item callback forwards the chosen value to the parent fragment through
 * `OnCategoryListener` and then dismisses the dialog, so the parent fragment must implement that
 * interface.
 */
package id.valvovan.app.presentation.quran.page.dialog.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogOptionBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.AyahAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.CategoryAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.HizbAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.JuzAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.ManzilAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.PageAdapter
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.SurahAdapter
import id.valvovan.data.local.model.NavigationTypeEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.show
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.setupRecyclerViewList

class SearchDialog :
    BaseDialogFragmentVM<DialogOptionBinding, SearchDialogViewModel>(DialogOptionBinding::inflate, SearchDialogViewModel::class) {

    /**
     * Bundle keys the caller fills. The string stored under `NAVIGATION_TYPE_KEY` must equal one
     * of the literals tested in `setupSearchBar` and `setupContentList`, or no list and no search
     * field are shown.
     */
    companion object {
        const val NAVIGATION_TYPE_KEY = "navigationTypeKey"
        const val SELECTED_POSITION = "selectedPositionKey"
        const val TITLE_KEY = "searchTitleKey"
        const val SURAH_NAME_KEY = "surahNameKey"
        const val SURAH_KEY = "quranSurahKey"
        const val AYAH_KEY = "quranAyahKey"
        const val JUZ_KEY = "quranAyahByJuz"
        const val MANZIL_KEY = "quranAyahByManzil"
        const val PAGE_KEY = "quranAyahByPage"
    }

    /**
     * Exactly one of these methods runs per tapped item, just before the dialog dismisses itself.
     * Hizb values are `Double` because they come from fractional quarter-hizb numbers.
     */
    interface OnCategoryListener {
        fun onCategorySelected(navigationType: NavigationTypeEntity)
        fun onSurahSelected(quranSurahEntity: QuranSurahEntity)
        fun onAyahSelected(quranAyahEntity: TranslatedQuranAyah)
        fun onJuzSelected(juz: Int)
        fun onHizbSelected(hizb: Double)
        fun onManzilSelected(manzil: Int)
        fun onPageSelected(page: Int)
    }

    /**
     * Set in `onAttach` and cleared in `onDetach`. The callbacks use a safe call, so a tap
     * arriving while detached notifies nobody but still dismisses.
     */
    private var listener: OnCategoryListener? = null

    /**
     * All adapters exist so the `init` block can wire their callbacks, but `setupCategoryList` or
     * `setupContentList` attaches only one of them to `rvContent`.
     */
    private val categoryAdapter by lazy { CategoryAdapter() }
    private val surahAdapter by lazy { SurahAdapter() }
    private val ayahAdapter by lazy { AyahAdapter() }
    private val juzAdapter by lazy { JuzAdapter() }
    private val hizbAdapter by lazy { HizbAdapter() }
    private val manzilAdapter by lazy { ManzilAdapter() }
    private val pageAdapter by lazy { PageAdapter() }

    /**
     * These are lazy so the bundle is read on first use, not at construction. A missing value
     * falls back to an empty string, an empty list or 0, and an empty `navigationType` selects
     * category mode in `onInitData`.
     */
    private val navigationType by lazy { dataReceived?.getString(NAVIGATION_TYPE_KEY) ?: "" }
    private val title by lazy { dataReceived?.getString(TITLE_KEY) ?: "" }
    private val surahList by lazy { dataReceived?.getParcelableArrayList<QuranSurahEntity>(SURAH_KEY) ?: emptyList() }
    private val ayahList by lazy { dataReceived?.getParcelableArrayList<TranslatedQuranAyah>(AYAH_KEY) ?: emptyList() }
    private val juzList by lazy { dataReceived?.getIntegerArrayList(JUZ_KEY) ?: emptyList() }
    private val manzilList by lazy { dataReceived?.getIntegerArrayList(MANZIL_KEY) ?: emptyList() }
    private val pageList by lazy { dataReceived?.getIntegerArrayList(PAGE_KEY) ?: emptyList() }
    /**
     * Used as the adapter index for `scrollToPosition` in every content branch except Manzil.
     */
    private val position by lazy { dataReceived?.getInt(SELECTED_POSITION) ?: 0 }
    private val surahName by lazy { dataReceived?.getString(SURAH_NAME_KEY) ?: "" }

    /**
     * Filled in `onInitData` from the view model, then handed to `categoryAdapter` only when no
     * navigation type was passed.
     */
    private var mNavigationTypeList: List<NavigationTypeEntity> = emptyList()
    /**
     * Stays empty until the Hizb branch of `setupContentList` derives it, and `findHizb` filters
     * this field.
     */
    private var mHizbList: List<Double> = emptyList()

    /**
     * Runs at construction, before `onAttach`. The lambdas read `listener` when an item is tapped,
     * not when they are registered.
     */
    init {
        categoryAdapter.setItemCallback { navigationType ->
            listener?.onCategorySelected(navigationType)
            dismissDialog()
        }

        surahAdapter.setItemCallback { surah ->
            listener?.onSurahSelected(surah)
            dismissDialog()
        }

        ayahAdapter.setItemCallback { ayah ->
            listener?.onAyahSelected(ayah)
            dismissDialog()
        }

        juzAdapter.setItemCallback { juz ->
            listener?.onJuzSelected(juz)
            dismissDialog()
        }

        hizbAdapter.setItemCallback { hizb ->
            listener?.onHizbSelected(hizb)
            dismissDialog()
        }

        manzilAdapter.setItemCallback { manzil ->
            listener?.onManzilSelected(manzil)
            dismissDialog()
        }

        pageAdapter.setItemCallback { page ->
            listener?.onPageSelected(page)
            dismissDialog()
        }
    }

    /**
     * The listener is the parent fragment, not the host activity. A parent that does not implement
     * the interface is reported as a `RuntimeException` whose message names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as OnCategoryListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement OnCategoryListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the parent fragment so the dialog does not hold it after
        // detaching.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.run {
            // Uses a fixed fallback title when the caller passed none.
            tvTitle.text = title.ifEmpty { String.format("Tampilan") }
            toolbar.setNavigationOnClickListener { dismissDialog() }
            requireContext().setupRecyclerViewList(rvContent)
            setupSearchBar()
        }
    }

    /**
     * Each call registers a new `TextWatcher`, and each keystroke passes the whole current text to
     * the matching find function. Surat keeps the default input type so names can be typed, while
     * Juz, Ayat, Halaman and Hizb switch to numeric input. Manzil and category mode hide the
     * field.
     */
    private fun setupSearchBar() {
        binding.run {
            when (navigationType) {
                "Juz" -> {
                    etSearch.show()
                    etSearch.hint = String.format("Cari juz (1 - 30)")
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = findJuz(s.toString())
                        override fun afterTextChanged(s: Editable?) {}
                    })
                    etSearch.inputType = InputType.TYPE_CLASS_NUMBER
                }

                "Surat" -> {
                    etSearch.show()
                    etSearch.hint = "Cari surat"
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = findSurah(s.toString())
                        override fun afterTextChanged(s: Editable?) {}
                    })
                }

                "Ayat" -> {
                    etSearch.show()
                    // The upper bound is the number of passed ayahs. For example, a surah with 7
                    // ayahs gives "Cari ayat (1 - 7)".
                    etSearch.hint = String.format("Cari ayat (1 - %s)", ayahList.size)
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = findAyah(s.toString())
                        override fun afterTextChanged(s: Editable?) {}
                    })
                    etSearch.inputType = InputType.TYPE_CLASS_NUMBER
                }

                "Halaman" -> {
                    etSearch.show()
                    etSearch.hint = String.format("Cari halaman (1 - 604)")
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = findPage(s.toString())
                        override fun afterTextChanged(s: Editable?) {}
                    })
                    etSearch.inputType = InputType.TYPE_CLASS_NUMBER
                }

                "Hizb" -> {
                    etSearch.show()
                    etSearch.hint = String.format("Cari hizb (0 - 60¾)")
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        // `findHizb` matches against each Double's `toString`, so 2.5 is compared
                        // as "2.5".
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = findHizb(s.toString())
                        override fun afterTextChanged(s: Editable?) {}
                    })
                    etSearch.inputType = InputType.TYPE_CLASS_NUMBER
                }

                else -> etSearch.gone()
            }
        }
    }

    /**
     * Category mode, where tapping an entry reports a `NavigationTypeEntity` instead of a
     * location.
     */
    private fun setupCategoryList() {
        binding.run {
            rvContent.adapter = categoryAdapter
            categoryAdapter.addAll(mNavigationTypeList)
        }
    }

    /**
     * Picks the adapter for the navigation type and loads the list read from the bundle. Every
     * type except Manzil then scrolls to the passed index.
     */
    private fun setupContentList() {
        binding.rvContent.run {
            when (navigationType) {
                "Manzil" -> {
                    adapter = manzilAdapter
                    manzilAdapter.addAll(manzilList)
                }

                "Halaman" -> {
                    adapter = pageAdapter
                    pageAdapter.addAll(pageList)
                    scrollToPosition(position)
                }

                "Juz" -> {
                    adapter = juzAdapter
                    juzAdapter.addAll(juzList)
                    scrollToPosition(position)
                }

                "Surat" -> {
                    adapter = surahAdapter
                    surahAdapter.addAll(surahList)
                    scrollToPosition(position)
                }

                "Ayat" -> {
                    adapter = ayahAdapter
                    ayahAdapter.addAll(ayahList)
                    scrollToPosition(position)
                }

                "Hizb" -> {
                    // The hizb list is not passed in but built from `ayahList`. Ayahs without a
                    // quarter-hizb are skipped, so ayahs tagged 1.0, 1.0, 1.25 and null yield
                    // [1.0, 1.25].
                    adapter = hizbAdapter
                    // Distinct quarter-hizb values, in order of first appearance
                    mHizbList = ayahList.filter { ayah -> ayah.quarterHizb != null }.groupBy { ayah -> ayah.quarterHizb!! }.keys.toList()
                    hizbAdapter.addAll(mHizbList)
                    scrollToPosition(position)
                }
                else -> Unit
            }
        }
    }

    /**
     * Matches case-insensitively as a substring of the transliteration or of the entity's
     * `toString`. Empty text matches every surah, so clearing the field restores the full list.
     * The empty-state group appears only when nothing matches, although the message text is set on
     * every call.
     */
    private fun findSurah(text: String) {
        surahList.filter { surah ->
            surah.transliteration.lowercase().contains(text.lowercase())
                    || surah.toString().lowercase().contains(text.lowercase())
        }.also { surahFiltered ->
            binding.run {
                groupEmpty.showIf(surahFiltered.isEmpty())
                tvMessage.text = getString(R.string.msg_surah_not_found)
                surahAdapter.filterList(surahFiltered)
            }
        }
    }

    /**
     * Matches the typed text as a substring of the ayah number. For example, "1" keeps ayahs 1,
     * 10–19 and 21. The not-found message is formatted with the ayah count, the surah name and the
     * ayah count again.
     */
    private fun findAyah(text: String) {
        ayahList.filter { ayah ->
            ayah.ayah.toString().lowercase().contains(text)
        }.also { ayahFiltered ->
            binding.run {
                groupEmpty.showIf(ayahFiltered.isEmpty())
                tvMessage.text = String.format(getString(R.string.msg_ayah_not_found), ayahList.size, surahName, ayahList.size)
                ayahAdapter.filterList(ayahFiltered)
            }
        }
    }

    /**
     * Uses the same substring rule on juz numbers. For example, "3" keeps juz 3, 13, 23 and 30.
     */
    private fun findJuz(text: String) {
        juzList.filter { juz ->
            juz.toString().lowercase().contains(text)
        }.also { juzFiltered ->
            binding.run {
                groupEmpty.showIf(juzFiltered.isEmpty())
                tvMessage.text = getString(R.string.msg_juz_not_found)
                juzAdapter.filterList(juzFiltered)
            }
        }
    }

    /**
     * Unlike the surah, ayah and juz searches, this search does not toggle the empty-state group.
     * A search with no match simply leaves the adapter empty.
     */
    private fun findHizb(text: String) {
        mHizbList.filter { hizb ->
            hizb.toString().lowercase().contains(text)
        }.also { hizbFiltered ->
            hizbAdapter.filterList(hizbFiltered)
        }
    }

    /**
     * Matches page numbers by substring. For example, "60" keeps 60, 160–169, 260, 360, 460, 560
     * and 600–604.
     */
    private fun findPage(text: String) {
        pageList.filter { page ->
            page.toString().lowercase().contains(text)
        }.also { pageFiltered ->
            pageAdapter.filterList(pageFiltered)
        }
    }

    /**
     * Categories are always fetched from the view model. The navigation type alone decides whether
     * they are shown or a content list is built instead.
     */
    override fun onInitData() {
        mNavigationTypeList = viewModel.getListCategory()
        if (navigationType.isEmpty()) setupCategoryList() else setupContentList()
    }

    /**
     * Makes the dialog fill the screen.
     */
    override fun getTheme(): Int = R.style.DialogFullScreen
}
