// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). There is no
// push service here: the token is made on the device (a random UUID), kept in preferences until
// deleteToken, as a real registration token lives until it is deleted.
package com.google.firebase.messaging

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val prefs: SharedPreferences) {
    val token: Task<String>
        get() = Tasks.forResult(
            prefs.getString(KEY_TOKEN, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).apply() }
        )

    fun deleteToken(): Task<Void> {
        prefs.edit().remove(KEY_TOKEN).apply()
        return Tasks.forResult(null)
    }

    companion object {
        private const val KEY_TOKEN = "token"

        @JvmStatic
        fun getInstance() = FirebaseMessaging(
            FirebaseApp.getInstance().context
                .getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
        )
    }
}
