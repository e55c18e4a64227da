/*
 * Handles the three prayer alarm broadcast actions. Every broadcast first reschedules the adzan
 * worker, then reads the stored current entry and the locality name from DataSession. When no
 * entry is stored, nothing else happens. The action picks a time-window check from
 * isShowNotification, and when it passes, isForceNotification chooses between the ringtone path
 * and the plain notification path.
 */
package id.valvovan.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import id.valvovan.data.local.session.DataSession
import id.valvovan.data.local.worker.updateAdzanWorker
import id.valvovan.data.model.PrayScheduleItem
import id.valvovan.data.utils.showNotification
import id.valvovan.data.utils.showPreNotification
import id.valvovan.data.utils.showRingtoneNotification
import id.valvovan.external.extensions.logDebug

class AdzanAlarmReceiver : BroadcastReceiver() {
    val dataSession = DataSession()

    override fun onReceive(context: Context, intent: Intent) {
        //update waktu alarm adzan
        updateAdzanWorker(context)

        val prayTime = dataSession.getAdzanEntity()
        val cityName = dataSession.getLocalityName()
        if (prayTime != null) {
            // The reminder and adzan actions use the same check and the same call. Any other
            // action shows nothing.
            when (intent.action) {
                "id.valvovan.preliminary" -> {
                    // With -5, the whole elapsed minutes must be below -5, so the prayer time must
                    // still be at least six minutes ahead. For example, 5 min 30 s ahead gives
                    // -330000 / 60000 = -5, which fails, while 6 min ahead gives -6, which passes.
                    if (prayTime.isShowNotification(-5)) {
                        showPreAdzanNotification(context, prayTime)
                    }
                }
                "id.valvovan.reminder" -> {
                    //waktu adzan dengan toleransi 2 menit
                    if (prayTime.isAdzanActive && prayTime.isShowNotification(2)) {
                        showAdzanNotification(
                            context,
                            prayTime,
                            cityName
                        )
                    }
                }
                "id.valvovan.adzan" -> {
                    //cek adzan aktif dan memang waktu di toleransi untuk menampilkan sebelum perpindahan waktu (2)
                    if (prayTime.isAdzanActive && prayTime.isShowNotification(2)) {
                        showAdzanNotification(
                            context,
                            prayTime,
                            cityName
                        )
                    }

                }
            }
        }
    }

    private fun showAdzanNotification(
        context: Context,
        prayTime: PrayScheduleItem,
        locationName: String
    ) {
        logDebug("showAdzanNotification() called with: context = $context, prayTime = $prayTime, locationName = $locationName")
        if (dataSession.isForceNotification())
            showRingtoneNotification(context, prayTime, locationName)
        else
            showNotification(context, prayTime, locationName)
    }

    private fun showPreAdzanNotification(
        context: Context,
        prayTime: PrayScheduleItem
    ) {
        logDebug("showPreAdzanNotification() called with: context = $context, prayTime = $prayTime")
        // The pre-notification flag is set and no location name is passed. The plain path,
        // showPreNotification, also takes no location.
        if (dataSession.isForceNotification())
            showRingtoneNotification(context, prayTime, isPreNotification = true)
        else
            showPreNotification(context, prayTime)
    }
}
