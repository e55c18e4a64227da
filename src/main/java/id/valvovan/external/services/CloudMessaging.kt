/*
 * Requests the Firebase Cloud Messaging registration token as soon as an instance is constructed,
 * and returns early if the request fails.
 */
package id.valvovan.external.services

import com.google.firebase.messaging.FirebaseMessaging

class CloudMessaging {
    private val messaging by lazy {
        FirebaseMessaging.getInstance()
    }

    init {
        messaging.token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            val token = it.result
        }
    }
}
