// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics). There is no
// analytics backend here: events go to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }
}
