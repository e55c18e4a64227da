// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// service the messaging library hands each push message to. There is no push service here: a
// message reaches onMessageReceived only when the host (a test) delivers one.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
