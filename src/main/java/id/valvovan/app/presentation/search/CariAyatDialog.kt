/*
 * A full-screen dialog that searches ayah translations for the words the user types and lists the
 * matches grouped by surah. Pressing Done sends the text through getSinonim, which swaps words for
 * synonym text, and then through findAyah, which filters the ayahs and fills the adapter. The
 * surah list and the synonyms load from the view model in onInitData. The ayah list is observed
 * only after the surah list arrives, so a search works only once both are set.
 */
package id.valvovan.app.presentation.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogCariAyatBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.app.domain.router.goToHasilCariAyatScreen
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.SinonimEntity
import id.valvovan.data.local.model.SurahEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.mapper.toSurahEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.removeFootnote
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import id.valvovan.external.extensions.showSoftInput

class CariAyatDialog :
    BaseDialogFragmentVM<DialogCariAyatBinding, CariAyatViewModel>(
        DialogCariAyatBinding::inflate,
        CariAyatViewModel::class
    ) {
    private var mSinonimEntity = listOf<SinonimEntity>()
    /**
     * Set only by onQuranAyahReceived; findAyah does nothing until the ayah list arrives.
     */
    private lateinit var mQuranAyahList: List<TranslatedQuranAyah>
    private lateinit var mQuranSurahList: List<QuranSurahEntity>
    /**
     * Holds the synonym-expanded query, not the raw input; the item callback passes it to the
     * result screen.
     */
    var mFindWord: String = ""

    private val cariAyatAdapter by lazy { CariAyatAdapter() }

    init {
        // Reads mFindWord when the item is tapped, so the result screen gets the query of the
        // latest search.
        cariAyatAdapter.setItemCallback {
            (requireActivity() as AppCompatActivity).goToHasilCariAyatScreen(
                mFindWord, it
            )
        }
    }


    override fun getTheme(): Int {
        return R.style.DialogFullScreen
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                dismissDialog()
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    ivReset.showIf(s.toString().length > 0)
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })

            // Only the Done action starts a search; returning false leaves the event unconsumed.
            etSearch.setOnEditorActionListener { view, actId, keyEvent ->
                if (actId == EditorInfo.IME_ACTION_DONE) {
                    findAyah(view.text.toString())
                }
                false
            }


            ivReset.onClick {
                etSearch.text?.clear()
                context?.let { it.showSoftInput(etSearch) }

                mFindWord = ""
                // An empty query still runs the filter but hides groupContent and clears the
                // adapter.
                findAyah(mFindWord)
                // This must come after findAyah, whose showIf would otherwise show tvResult again
                // when anything matched.
                tvResult.gone()
            }

            rvGroupQuran.apply {
                requireContext().setupRecyclerViewList(this)
                adapter = cariAyatAdapter
            }


        }
    }

    // Replaces each word of the query by the text of the synonym entry whose keywords contain it.
    private fun getSinonim(query: String): String {
        val queries = mutableListOf<String>()

        // Splits on single spaces, so repeated spaces give empty parts. If several entries list
        // the same keyword, the last one wins. Example: with an entry whose keywords hold "a" and
        // whose text is "x y", the query "a b" becomes "x y b".
        query.split(" ").forEach { queryPart ->
            var tempQuery = queryPart
            mSinonimEntity.forEach { sinonimEntity ->
                sinonimEntity.keywords.forEach { keyQuery ->
                    if (keyQuery == queryPart) {
                        tempQuery = sinonimEntity.text
                    }
                }
            }
            queries.add(tempQuery)
        }
        // distinct compares whole parts, so "x y" and "x" both stay; the multi-word text is split
        // into separate keywords later in findAyah.
        val uniqueQueries = queries.distinct().joinToString(" ")


        return if (query.isEmpty()) "" else uniqueQueries
    }

    fun findAyah(queryR: String) {
        // The ayah observer is added only after mQuranSurahList is set, so passing this check also
        // means the surah list is ready.
        if (!::mQuranAyahList.isInitialized) return
        binding.apply {
            mFindWord = getSinonim(queryR)
            val query = mFindWord.split(" ")

            // An ayah matches when its translation contains every keyword as a whole word, case-insensitively.
            val filteredList =
                mQuranAyahList.filter { quranAyah ->
                    val translation = quranAyah.translation.removeFootnote()
                    // Regex.escape makes punctuation in a keyword match literally, and \b stops
                    // "a" from matching inside "cara".
                    query.all { keyword ->
                        translation.contains("(?i)\\b(${Regex.escape(keyword)})\\b".toRegex())
                    }
                }

            // groupBy keeps the surah ids in the order they first appear among the matched ayahs.
            val groupBySurahId = filteredList.groupBy { it.surahId }
            val listSurah = mutableListOf<SurahEntity>()
            groupBySurahId.keys.forEach {
                // A surah id missing from mQuranSurahList is left out of the list but still
                // counted in tvResult.
                mQuranSurahList.firstOrNull { surah -> surah.id == it }?.toSurahEntity(
                    groupBySurahId[it] ?: emptyList()
                )
                    ?.let { it1 -> listSurah.add(it1) }
            }


            tvResult.showIf(filteredList.isNotEmpty())
            // Fills in the ayah count and then the surah count; for example, 5 ayahs in 2 surahs
            // gives 5 and 2.
            tvResult.text =
                String.format(
                    getString(R.string.label_ditemukan_surat),
                    filteredList.size,
                    groupBySurahId.keys.size
                )

            groupContent.showIf(filteredList.isNotEmpty() && !mFindWord.isBlank())
            groupEmpty.showIf(filteredList.isEmpty())


            if (mFindWord.isNotEmpty()) {
                cariAyatAdapter.filterList(listSurah)
            } else {
                cariAyatAdapter.filterList(emptyList())
            }

        }
    }


    override fun onInitData() {
        observe(viewModel.getQuranSurah(), ::onQuranSurahReceived)
        observe(viewModel.sinonimData, ::onSinonimReceived)

        viewModel.getSinonimData()
    }

    private fun onSinonimReceived(data: List<SinonimEntity>) {
        // Until this arrives, getSinonim leaves every word unchanged.
        mSinonimEntity = data
    }

    private fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        mQuranSurahList = data

        observe(viewModel.getQuranAyah(), ::onQuranAyahReceived)

    }

    private fun onQuranAyahReceived(data: List<TranslatedQuranAyah>) {
        mQuranAyahList = data
    }
}
