/*
 * Shows every surah in a list, narrows it as the user types, and opens the tafsir screen for the
 * tapped surah. When no tafsir is available yet, it stores the tapped surah and opens a
 * translation dialog in tafsir mode. The dialog's selection then comes back through
 * onTranslationSelected, which finishes the navigation using that stored surah. The bookmark menu
 * item opens the tafsir bookmark screen for a result and jumps straight to the ayah it returns.
 */
package id.valvovan.app.presentation.quran.page.dialog.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivitySearchBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.ActivityScreen
import id.valvovan.app.domain.router.gotoTafsirScreen
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.SelectSurahAdapter
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationListener
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TafsirBookmarkEntity
import id.valvovan.data.local.model.TranslatedQuranAyah
import id.valvovan.data.local.model.TranslationEditionEntity
import id.valvovan.external.extensions.getDrawableCompat
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf
import java.util.Locale

class SearchActivity : BaseActivity<ActivitySearchBinding, SearchDialogViewModel>(
    ActivitySearchBinding::inflate,
    SearchDialogViewModel::class,
), TranslationListener {

    /**
     * Created on first use, so the row tap callback is attached before the RecyclerView ever sees
     * the adapter.
     */
    private val surahAdapter: SelectSurahAdapter by lazy {
        SelectSurahAdapter().apply {
            setItemCallback {
                checkTafsirAndGotoTafsirPage(it)
            }
        }
    }
    /**
     * Keeps the full unfiltered list so each query filters the whole set, not the adapter's
     * current subset. Until data arrives it is empty, so any typed query shows the not-found
     * state.
     */
    private var mSurahList: List<QuranSurahEntity> = listOf()

    internal fun checkTafsirAndGotoTafsirPage(quranSurahEntity: QuranSurahEntity) {
        // Stored before branching because the dialog path only finishes in onTranslationSelected,
        // which reads this field.
        mSelectedSurah = quranSurahEntity

        if (viewModel.isTafsirAvailable()) {
            gotoTafsirScreen(quranSurahEntity, isShowBookmark = true)
        } else {
            showDialogOf(TranslationDialog.newInstance(isTafsir = true, message = "tafsir"))
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        initToolbar(binding.toolbar)
        binding.rvContent.apply {
            this@SearchActivity.setupRecyclerViewList(this)
            adapter = surahAdapter
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filtering runs on every keystroke, deletions included; the other two callbacks are
            // left empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findSurah(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onInitData() {
        observe(viewModel.getQuranSurah(), ::onQuranSurahReceived)
    }

    internal fun onQuranSurahReceived(data: List<QuranSurahEntity>) {
        // Replaces the reference list used by findSurah and fills the adapter with the same data.
        mSurahList = data
        surahAdapter.addAll(data)
    }

    private fun findSurah(queryText: String?) {
        // Locale.ROOT keeps case folding the same on every device locale. A null or empty query
        // becomes "", which every string contains, so all surahs match.
        val q = queryText?.lowercase(Locale.ROOT).orEmpty()
        // A surah matches when the query appears in its transliteration or its string form, for
        // example "fat" matching a transliteration containing "fat".
        val foundSurahs = mSurahList.filter {
            it.transliteration.lowercase(Locale.ROOT).contains(q) ||
                    it.toString().lowercase(Locale.ROOT).contains(q)
        }

        // The empty state shows only when a non-empty query finds nothing, so clearing the field
        // hides it again.
        binding.groupEmpty.showIf(foundSurahs.isEmpty() && queryText.orEmpty().isNotEmpty())
        binding.ivEmpty.setImageDrawable(getDrawableCompat(R.drawable.ic_ayah_not_found))
        binding.tvMessage.text = getString(R.string.msg_surah_not_found)

        surahAdapter.filterList(foundSurahs)
    }

    override fun onTranslationSelected(data: TranslationEditionEntity) {
        viewModel.setSelectedTafsir(data)
        // If no surah was tapped first, the selection is saved but no screen opens.
        mSelectedSurah?.let { surah ->
            gotoTafsirScreen(surah, isShowBookmark = true)
        }
    }

    private var mSelectedSurah: QuranSurahEntity? = null


    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val bookmarkActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Only an OK result carrying a "tafsir_bookmark" extra navigates. The surah is rebuilt
            // from its id alone and paired with the bookmarked ayah.
            if (it.data?.hasExtra("tafsir_bookmark") == true) {
                val item =
                    it.data?.getParcelableExtra<TafsirBookmarkEntity>("tafsir_bookmark")
                item?.let { ayah ->
                    gotoTafsirScreen(
                        QuranSurahEntity(ayah.surahId),
                        TranslatedQuranAyah(ayah.ayahId, ayah.ayah)
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tafsir, menu)
        // Reuses the tafsir menu but drops ayah navigation and sharing, which need an open surah.
        menu?.removeItem(R.id.menu_navigasi_ayat)
        menu?.removeItem(R.id.menu_share)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_bookmark) {
            bookmarkActivity.launch(
                Intent(this, ActivityScreen.tafsirBookmarkScreen)
            )
        }
        // Falls through to super for every item, the bookmark item included.
        return super.onOptionsItemSelected(item)
    }
}
