/*
 * Robolectric test of the full mushaf page download. It fakes a connected, validated Wi-Fi network
 * and a 90% battery, then starts the download from the page reader's menu. Progress must show on
 * screen and as notification 1. The stop button and its confirm dialog must cancel it, hide both
 * and clear the stored worker id. A second start runs until that id clears again, leaving 604 page
 * files, and page 1 must then load with the server stopped.
 */
package id.valvovan.app.presentation.quran

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.view.View
import android.widget.ImageView
import id.valvovan.app.AppRun
import id.valvovan.app.R
import id.valvovan.app.presentation.custom.QBIDialog
import id.valvovan.app.presentation.quran.page.QuranPageFragment
import id.valvovan.data.local.session.DataSession
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class MushafDownloadTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Job 3: the page screen's download menu starts MushafDownloadWorker (network, battery and
     * storage as a charged, connected phone reports them); it fetches the pages from the stand-in
     * server with progress on the screen and in a notification; its stop button cancels it, the
     * menu starts it again until all 604 are stored, and page 1 is then read with the server gone.
     */
    @Test
    fun downloadsEveryPageWithProgressThenEnds() {
        // Touching AppRun.server initialises it before any request is made.
        AppRun.server
        val connectivity = AppRun.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An active network that reports Wi-Fi and connected.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // The active network is also given internet and validated capabilities, so a check on
        // either view of connectivity passes.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        // A sticky broadcast with level 90 of scale 100 reports a 90% charge to anyone who reads
        // the battery state.
        AppRun.app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        val activity = openPageReader()
        val notifications = shadowOf(AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        shadowOf(activity).clickMenuItem(R.id.menu_download)
        waitUntil("the download's progress") {
            activity.binding.flProgressMushafDownload.visibility == View.VISIBLE &&
                notifications.getNotification(1) != null
        }

        activity.binding.lyProgressMushafDownload.ivStopDownload.performClick()
        // last() takes the newest QBIDialog, which is the stop confirmation just shown.
        val pause = activity.supportFragmentManager.fragments.filterIsInstance<QBIDialog>().last()
        pause.requireView().findViewById<View>(R.id.btn_action).performClick()
        waitUntil("the download to be cancelled") {
            activity.binding.flProgressMushafDownload.visibility == View.GONE && notifications.getNotification(1) == null
        }
        // A cancelled download leaves no stored worker id.
        assertEquals(null, DataSession().getDownloadWorkerId())

        shadowOf(activity).clickMenuItem(R.id.menu_download)
        // Waits up to 180,000 ms; a cleared worker id marks the end of the run.
        assertTrue(AppRun.idleUntil(180_000) { DataSession().getDownloadWorkerId() == null })
        // One stored file per page: 604 in the image/quran/id folder.
        assertEquals(604, File(AppRun.app.filesDir, "image/quran/id").list()!!.size)
        assertEquals(null, notifications.getNotification(1))

        // With the server stopped, page 1 can only come from the stored files.
        AppRun.server.stop()
        val offline = openPageReader()
        waitUntil("page 1 read offline") {
            offline.supportFragmentManager.fragments.filterIsInstance<QuranPageFragment>()
                .any { it.view?.findViewById<ImageView>(R.id.iv_quran)?.drawable != null }
        }
    }
}
