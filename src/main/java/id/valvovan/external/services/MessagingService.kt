package id.valvovan.external.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import id.valvovan.data.utils.showGeneralNotification

/**
 * Receives the push messages: each one is shown as a notification that opens its target.
 */
class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) = showGeneralNotification(this, message)
}
