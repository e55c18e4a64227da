package id.valvovan.app

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.presentation.campaign.DetailCampaignActivity
import id.valvovan.app.presentation.home.HomeActivity
import id.valvovan.app.presentation.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessaging
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.session.SessionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @Test
    fun firstRunFillsTheDatabaseThenLaterStartsAndDeepLinksGoStraightThrough() {
        AppRun.server
        // first run: Splash waits for the prepopulate workers' surah rows, then opens Home
        val first = Robolectric.buildActivity(SplashActivity::class.java, AppRun.launcherIntent()).setup().get()
        val home = AppRun.next(first, HomeActivity::class.java)
        assertTrue(SessionHelper().getSession("isLoadDbKey", false))
        val menu = home.findViewById<RecyclerView>(R.id.rv_menu)
        assertEquals(8, menu.adapter!!.itemCount)
        // the device's push token is registered with the server, which then holds it
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(AppRun.idleUntil { DataSession().getFcmToken() == token })

        // a later start no longer waits for the database
        val second = Robolectric.buildActivity(SplashActivity::class.java, AppRun.launcherIntent()).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)

        // a link on the app's host hands its action to Home, which opens the campaign
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/open?action=program-detail&program_id=p-1"))
        val linked = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val linkedHome = AppRun.next(linked, HomeActivity::class.java)
        val campaign = generateSequence { shadowOf(linkedHome).nextStartedActivity }
            .first { it.component?.className == DetailCampaignActivity::class.java.name }
        assertEquals("p-1", campaign.getStringExtra("program_id"))
    }
}
