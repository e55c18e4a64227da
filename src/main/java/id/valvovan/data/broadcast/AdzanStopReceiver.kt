package id.valvovan.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The "Tutup" action of the forced adzan notification: stopping AdzanService stops its
 * ringtone and removes its foreground notification (see AdzanService.onDestroy).
 */
class AdzanStopReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.stopService(Intent(context, AdzanService::class.java))
    }
}
