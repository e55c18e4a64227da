/*
 * Creates MessagingService through Robolectric and feeds it one push message with a program_id
 * data entry and a notification payload. It then expects exactly one posted notification carrying
 * the message's title. That notification's content intent must open DetailCampaignActivity with
 * the same program_id extra.
 */
package id.valvovan.external.services

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import id.valvovan.app.AppRun
import id.valvovan.app.presentation.campaign.DetailCampaignActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    @Test
    fun aPushMessageIsPostedAndOpensItsTarget() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage(
                mapOf("program_id" to "p-1"),
                RemoteMessage.Notification("Program baru", "Ayo berinfaq", "program-detail")
            )
        )
        // The test reads the notification manager from the AppRun.app context, not from the
        // service instance created above.
        val manager = AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Program baru", shadowOf(posted).contentTitle)
        // A PendingIntent built from several intents keeps them in order. The last one is the
        // activity shown on top, so that is the target the tap opens.
        val target = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(DetailCampaignActivity::class.java.name, target.component!!.className)
        assertEquals("p-1", target.getStringExtra("program_id"))
    }
}
