package id.valvovan.app.presentation.quran

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.search.CariAyatDialog
import id.valvovan.app.presentation.search.result.HasilCariActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CariAyatTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 11: Home's search box finds the ayahs whose translation holds the word, here through its
     * synonym ("sholat" is searched as "salat"), grouped by surah; a surah opens its results.
     */
    @Test
    fun searchFindsAyahsByWordAndOpensASurah() {
        val home = startHome()
        home.binding.cvSearch.performClick()

        lateinit var dialog: CariAyatDialog
        waitUntil("the search dialog") {
            home.supportFragmentManager.fragments.filterIsInstance<CariAyatDialog>().firstOrNull()
                ?.also { dialog = it }?.view != null
        }
        val groups = dialog.requireView().findViewById<RecyclerView>(R.id.rv_group_quran)
        val field = dialog.requireView().findViewById<EditText>(R.id.et_search)
        // The dialog reads the surahs and K19 ayahs from Room first; a search before that has nothing
        // to look in.
        AppRun.idleUntil(3_000) { false }
        waitUntil("the surahs matching \"sholat\"") {
            field.setText("sholat")
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            (groups.adapter?.itemCount ?: 0) > 0
        }
        clickRow(groups, 0)

        val result = AppRun.next(home, HasilCariActivity::class.java)
        waitUntil("the matching ayahs") { (result.binding.rvSearch.adapter?.itemCount ?: 0) > 0 }
        assertTrue(result.binding.tvSurah.text.isNotEmpty())
    }
}
