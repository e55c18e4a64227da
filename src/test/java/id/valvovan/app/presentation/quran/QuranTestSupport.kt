package id.valvovan.app.presentation.quran

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.ayat.fragments.SurahFragment
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahDialog
import id.valvovan.app.presentation.quran.page.QuranPageActivity
import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationDialog
import id.valvovan.app.presentation.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Room answers its LiveData queries and the stand-in server its calls on background threads, so a
 * test runs the main looper until the screen has what it waits for (or fails after 20 s).
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    assertTrue("timed out waiting for $what", AppRun.idleUntil(20_000, condition))
}

/** Lays [list] out so that row [position] has a view, then returns that row. */
fun row(list: RecyclerView, position: Int): View? {
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
    )
    list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(4000))
    return list.findViewHolderForAdapterPosition(position)?.itemView
}

fun clickRow(list: RecyclerView, position: Int) {
    waitUntil("row $position") { row(list, position) != null }
    row(list, position)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app as it starts: the stand-in server, the launcher (Splash), then the Home it opens. */
fun startHome(): HomeActivity {
    AppRun.server
    val splash = Robolectric.buildActivity(SplashActivity::class.java, AppRun.launcherIntent()).setup().get()
    return AppRun.next(splash, HomeActivity::class.java)
}

/** The page reader opened on mushaf [quranId], as Home's grid opens it, without saving history. */
fun openPageReader(quranId: String = "id", title: String? = "alQuran Indonesia"): QuranPageActivity {
    val intent = Intent(AppRun.app, QuranPageActivity::class.java)
        .putExtra("quranIdKey", quranId)
        .putExtra("titleKey", title)
        .putExtra("ignoreHistoryKey", true)
    return Robolectric.buildActivity(QuranPageActivity::class.java, intent).setup().get()
}

/** The ayah reader opened on the per-ayah mushaf, as Home's grid opens it, without saving history. */
fun openAyahReader(): QuranAyatActivity {
    val intent = Intent(AppRun.app, QuranAyatActivity::class.java)
        .putExtra("quranIdKey", "per-ayat")
        .putExtra("ignoreHistoryKey", true)
    return Robolectric.buildActivity(QuranAyatActivity::class.java, intent).setup().get()
}

/** Taps ayah row [position] of Al-Fatihah in [reader] and returns the action sheet it opens. */
fun ayahSheet(reader: QuranAyatActivity, position: Int): View {
    lateinit var ayahs: RecyclerView
    waitUntil("the ayahs of Al-Fatihah") {
        val list = reader.supportFragmentManager.fragments.filterIsInstance<SurahFragment>()
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_ayah) }
            .firstOrNull { (it.adapter?.itemCount ?: 0) == 7 }
        if (list != null) ayahs = list
        list != null
    }
    clickRow(ayahs, position)
    lateinit var sheet: View
    waitUntil("the ayah actions") {
        // The fragments show their dialogs through their own child managers.
        reader.supportFragmentManager.fragments.filterIsInstance<SurahFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SelectAyahDialog>().firstOrNull()
            ?.view?.also { sheet = it } != null
    }
    return sheet
}

/**
 * Once [host]'s edition dialog lists at least [rows] editions, downloads the one at [position] (of
 * the count listed) from the stand-in server, chooses it and returns its name.
 */
fun downloadAndChooseEdition(host: AppCompatActivity, rows: Int, position: (Int) -> Int): String {
    lateinit var editions: RecyclerView
    waitUntil("the editions") {
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<TranslationDialog>().firstOrNull()
        val list = dialog?.view?.findViewById<RecyclerView>(R.id.rv_content)
        if (list != null) editions = list
        (list?.adapter?.itemCount ?: 0) >= rows
    }
    val chosen = position(editions.adapter!!.itemCount)
    val name = row(editions, chosen)!!.findViewById<TextView>(R.id.tv_title).text.toString()
    clickRow(editions, chosen)
    waitUntil("the edition to be stored") {
        row(editions, chosen)?.findViewById<TextView>(R.id.tv_sub_title)?.text?.startsWith("Sudah diunduh") == true
    }
    clickRow(editions, chosen)
    return name
}
