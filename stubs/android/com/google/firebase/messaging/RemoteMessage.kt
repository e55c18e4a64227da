// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message as
// the app reads it, its notification part and its data pairs.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?, val clickAction: String?)
}
