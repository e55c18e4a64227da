package id.valvovan.app.presentation.quran

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.app.presentation.quran.dialog.selectqori.SelectQoriDialog
import id.valvovan.data.local.session.DataSession
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AyahMurottalTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 12: in the ayah reader opened from Home, play fetches the selected ayah's recitation for
     * the chosen qori from the stand-in server, keeps it on the device and starts it; the other
     * qori, chosen from the player's qori list, then recites the next ayah.
     */
    @Test
    fun playFetchesAndStartsTheAyahRecitationAndTheChosenQoriRecitesTheNext() {
        val home = startHome()
        clickRow(home.binding.rvMenu, 3)
        val reader = AppRun.next(home, QuranAyatActivity::class.java)
        waitUntil("the surah pages") { reader.binding.vpQuran.adapter?.itemCount == 114 }

        // Robolectric, as the device, decodes any audio file as one second of sound.
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1_000, 0) }
        reader.binding.viewPlayer.ivPlay.performClick()
        val qori = DataSession().getSelectedQori().code
        waitUntil("Al-Fatihah 1 by $qori") { File(AppRun.app.filesDir, "audio/qori/$qori/001001.mp3").length() > 0 }
        waitUntil("the recitation to start") { QuranAyatActivity.isPlayed }
        assertTrue(qori.isNotEmpty())

        reader.binding.viewPlayer.ivMoreQori.performClick()
        lateinit var qoris: RecyclerView
        waitUntil("the qori list") {
            val dialog = reader.supportFragmentManager.fragments.filterIsInstance<SelectQoriDialog>().firstOrNull()
            dialog?.view?.findViewById<RecyclerView>(R.id.rv_content)?.also { qoris = it }?.adapter?.itemCount == 2
        }
        clickRow(qoris, 1)
        assertEquals("Abdurrahman As-Sudais", reader.binding.viewPlayer.tvQori.text.toString())
        // The first ayah's second of sound ends, and the reader goes on to the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = File(AppRun.app.filesDir, "audio/qori/sudais/001002.mp3")
        waitUntil("Al-Fatihah 2 by sudais to play") { DataSource.toDataSource(next.path) in played }
    }
}
