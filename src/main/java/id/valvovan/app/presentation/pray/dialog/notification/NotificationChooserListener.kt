/*
 * Declares callbacks for a general notification choice and for an Adzan picked as adzan or
 * pre-adzan.
 */
package id.valvovan.app.presentation.pray.dialog.notification

import id.valvovan.data.remote.response.Adzan

interface NotificationChooserListener {
    fun onNotificationSelected()

    fun onAdzanSelected(data: Adzan)
    fun onPreAdzanSelected(data: Adzan)
}
