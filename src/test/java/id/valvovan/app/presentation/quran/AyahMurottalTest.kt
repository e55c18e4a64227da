package id.valvovan.app.presentation.quran

import id.valvovan.app.AppRun
import id.valvovan.app.presentation.quran.ayat.QuranAyatActivity
import id.valvovan.data.local.session.DataSession
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AyahMurottalTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 12: in the ayah reader opened from Home, play fetches the selected ayah's recitation for
     * the chosen qori from the stand-in server, keeps it on the device and starts it.
     */
    @Test
    fun playFetchesAndStartsTheAyahRecitation() {
        val home = startHome()
        clickRow(home.binding.rvMenu, 3)
        val reader = AppRun.next(home, QuranAyatActivity::class.java)
        waitUntil("the surah pages") { reader.binding.vpQuran.adapter?.itemCount == 114 }

        // Robolectric, as the device, decodes any audio file as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        reader.binding.viewPlayer.ivPlay.performClick()
        val qori = DataSession().getSelectedQori().code
        waitUntil("Al-Fatihah 1 by $qori") { File(AppRun.app.filesDir, "audio/qori/$qori/001001.mp3").length() > 0 }
        waitUntil("the recitation to start") { QuranAyatActivity.isPlayed }
        assertTrue(qori.isNotEmpty())
    }
}
