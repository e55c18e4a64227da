/*
 * Robolectric test of the ayah reader's go-to sheet. The navigation menu opens
 * AyahNavigationDialog; its surah field opens a SearchDialog as a child fragment whose list holds
 * 114 surahs. Tapping a row fills the sheet's surah field, and btn_pilih moves the reader's pager.
 * Each step waits for the async fragment or rebind before acting.
 */
package id.valvovan.app.presentation.quran

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.ayat.dialog.navigation.AyahNavigationDialog
import id.valvovan.app.presentation.quran.ayat.dialog.search.SearchDialog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AyahNavigationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Job 6: "go to" in the ayah reader picks a surah from the list and the reader moves to it. */
    @Test
    fun navigatesToTheChosenSurah() {
        // Referencing AppRun.server initialises it before the reader opens.
        AppRun.server
        val reader = openAyahReader()
        waitUntil("the surah pages") { reader.binding.vpQuran.adapter?.itemCount == 114 }

        shadowOf(reader).clickMenuItem(R.id.menu_navigasi_ayat)
        lateinit var navigation: AyahNavigationDialog
        waitUntil("the navigation sheet") {
            reader.supportFragmentManager.fragments.filterIsInstance<AyahNavigationDialog>().firstOrNull()
                ?.also { navigation = it }?.view != null
        }
        navigation.requireView().findViewById<View>(R.id.tv_surat).performClick()
        lateinit var surahs: RecyclerView
        waitUntil("the surah list") {
            // The picker is a child of the navigation sheet, so it is found in its
            // childFragmentManager, not the activity's.
            val picker = navigation.childFragmentManager.fragments.filterIsInstance<SearchDialog>().firstOrNull()
            val list = picker?.view?.findViewById<RecyclerView>(R.id.rv_content)
            if (list != null) surahs = list
            list?.adapter?.itemCount == 114
        }
        // Rows are zero-based: index 35 is surah 36, and the row may not be laid out yet.
        waitUntil("Yasin's row") { row(surahs, 35) != null }
        // The picker's rows take the tap on their text.
        row(surahs, 35)!!.findViewById<View>(R.id.tv_content).performClick()
        waitUntil("the sheet to show the chosen surah") {
            // The sheet shows the chosen surah's number first, so "36" confirms the pick.
            navigation.requireView().findViewById<TextView>(R.id.tv_surat).text.startsWith("36")
        }
        navigation.requireView().findViewById<View>(R.id.btn_pilih).performClick()

        // The pager index is zero-based as well, so item 35 is surah 36.
        waitUntil("the reader to show Yasin (surah 36)") { reader.binding.vpQuran.currentItem == 35 }
    }

}
