package id.valvovan.external.extensions

import android.app.Application
import android.content.Context
import id.valvovan.app.presentation.quran.page.dialog.search.adapter.ManzilAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Rules of the shared extensions and base adapter that the campaign and list screens rely on.
 * They need the app's resources but not its start-up, hence the plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPiecesTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun percentIsRoundedDownAndMissingWithoutTarget() {
        assertEquals(33, 1L.divideToPercent(3L))
        assertNull(500L.divideToPercent(0L))
        assertNull(null.divideToPercent(1000L))
    }

    @Test
    fun timeLeftUsesItsLargestWholeUnit() {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        assertEquals("2 hari", (now + 50 * hour).toTimeLeft(context))
        assertEquals("5 jam", (now + 5 * hour + 60_000).toTimeLeft(context))
        assertEquals("Berakhir", (now - 1).toTimeLeft(context))
    }

    @Test
    fun addAllReplacesTheRows() {
        // Hosts hand the whole list over again on every LiveData emission.
        val adapter = ManzilAdapter()
        adapter.addAll(listOf(1, 2))
        adapter.addAll(listOf(1, 2))
        assertEquals(2, adapter.itemCount)
    }
}
