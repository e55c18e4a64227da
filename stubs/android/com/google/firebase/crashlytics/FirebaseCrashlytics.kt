// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics). There
// is no crash server here: custom keys are kept and written to the log with each recorded error.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val customKeys = LinkedHashMap<String, Any>()

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "recorded error, keys $customKeys", throwable)
    }

    /** One overload serves the String, Int, Long, Float, Double and Boolean values the app sets. */
    fun setCustomKey(key: String, value: Any) {
        customKeys[key] = value
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
