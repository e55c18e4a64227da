/*
 * Robolectric test of the murottal PlayerService. It writes a 64-byte file where the alafasy
 * recitation of Al-Baqarah 1 is kept, stores a player configuration pointing at index 7, then
 * creates and binds the service. It then asks the service to queue the ayah until the player holds
 * one media item, and checks that item's title and artist.
 */
package id.valvovan.app.presentation.quran

import id.valvovan.app.presentation.player.service.PlayerService
import id.valvovan.data.local.model.PlayerConfigurationEntity
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.data.local.session.DataSession
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 13: the bound murottal service plays the ayah its stored configuration points at
     * (index 7 of the K19 list = Al-Baqarah 1), from the qori's file already on the device.
     */
    @Test
    fun playsTheStoredAyahFromTheQoriFile() {
        val app = RuntimeEnvironment.getApplication()
        // The file only has to exist; its 64 zero bytes are never decoded here.
        File(app.filesDir, "audio/qori/alafasy/002001.mp3").apply {
            parentFile?.mkdirs()
            writeBytes(ByteArray(64))
        }
        // Index 7 of the K19 list is Al-Baqarah 1, matching the file written above.
        DataSession().setPlayerConfiguration(
            PlayerConfigurationEntity(
                isPlayTranslation = false,
                murottalQori = QoriEntity(code = "alafasy", name = "Mishary Rashid Alafasy"),
                nowPlayingIndex = 7
            )
        )
        // create() and bind() drive the service's lifecycle the way a binding client would.
        val service = Robolectric.buildService(PlayerService::class.java).create().bind().get()

        waitUntil("the ayah to be queued") {
            // resetAndPlay is called again on each check while the queue is empty, covering a
            // setup that is not yet ready on the first call.
            if (service.player.mediaItemCount == 0) service.resetAndPlay()
            service.player.mediaItemCount == 1
        }
        val metadata = service.player.currentMediaItem!!.mediaMetadata
        // The title joins the surah name and ayah number with a bullet.
        assertEquals("Al-Baqarah • Ayat 1", metadata.title.toString())
        assertEquals("Mishary Rashid Alafasy", metadata.artist.toString())
    }
}
