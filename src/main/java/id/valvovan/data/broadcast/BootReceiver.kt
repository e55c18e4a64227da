/*
 * Receiver that calls the three worker scheduling helpers in a fixed order: sticky notification,
 * then adzan, then prayer time. The intent is never read.
 */
package id.valvovan.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import id.valvovan.data.local.worker.updateAdzanWorker
import id.valvovan.data.local.worker.updatePrayTimeWorker
import id.valvovan.data.local.worker.updateStickyNotificationWorker

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Reschedules all workers for every received broadcast
        context.run {
            updateStickyNotificationWorker(this)
            updateAdzanWorker(this)
            updatePrayTimeWorker(this)
        }
    }
}
