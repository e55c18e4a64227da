/*
 * Posts a sticky notification built from stored pray times when a broadcast arrives. It acts only
 * if DataSession holds a coordinate and the sticky flag is enabled. It then collects the
 * repository's pray-time flow on the io scope. Every non-empty emission rebuilds the remote views
 * and posts the notification again.
 */
package id.valvovan.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import id.valvovan.data.buildNotificationView
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.session.SessionHelper
import id.valvovan.data.repository.PrayTimeRepository
import id.valvovan.data.utils.showStickyNotification
import id.valvovan.external.extensions.io
import kotlinx.coroutines.flow.collect
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StickyNotificationReceiver : BroadcastReceiver(), KoinComponent {

    val sessionHelper = SessionHelper()
    val dataSession = DataSession()
    val date: DateTime = DateTime.now()

    private val prayTimeRepository: PrayTimeRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {

        val isStickyEnabled = dataSession.isStickyStateEnabled()

        // Both conditions are needed; if either fails, the broadcast is ignored and no flow is
        // collected.
        if (dataSession.getCoordinate() != null && isStickyEnabled) {
            io {
                prayTimeRepository.getPrayTimes().collect { values ->
                    if (!values.isNullOrEmpty()) {
                        setupStickyNotification(values, context)
                    }
                }
            }
        }
    }

    private fun setupStickyNotification(data: List<PrayTimeEntity>, context: Context) {

        val packageName = context.packageName

        val collapseView = data.buildNotificationView(packageName)

        showStickyNotification(context = context, remoteViews = collapseView)
    }
}
