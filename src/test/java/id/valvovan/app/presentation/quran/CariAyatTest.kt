package id.valvovan.app.presentation.quran

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.search.CariAyatDialog
import id.valvovan.app.presentation.search.result.HasilCariActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
     * synonym ("sholat" is searched as "salat"), grouped by surah; after a second search, a surah
     * opens its results.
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
        // A second search rebinds the rows the first made: each must show and open its own surah.
        waitUntil("the first search's rows") { row(groups, 0) != null }
        waitUntil("the one surah matching \"puasa\"") {
            field.setText("puasa")
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            groups.adapter?.itemCount == 1
        }
        AppRun.idleUntil(500) { false }
        assertEquals("Al-Baqarah", row(groups, 0)!!.findViewById<TextView>(R.id.tv_surah).text.toString())
        clickRow(groups, 0)

        val result = AppRun.next(home, HasilCariActivity::class.java)
        waitUntil("the matching ayahs") { (result.binding.rvSearch.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Al-Baqarah", result.binding.tvSurah.text.toString())
    }
}
