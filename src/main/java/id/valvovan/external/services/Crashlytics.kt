/*
 * Wraps the Firebase Crashlytics singleton, passing log messages, recorded throwables and typed
 * custom keys straight through to it.
 */
package id.valvovan.external.services

import com.google.firebase.crashlytics.FirebaseCrashlytics

class Crashlytics {
    /**
     * The instance is fetched on the first call to any method, not at construction.
     */
    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    fun setLog(message: String) {
        crashlytics.log(message)
    }

    fun recordError(cause: Throwable) {
        crashlytics.recordException(cause)
    }

    /**
     * These overloads differ only in value type, and each forwards to the matching setCustomKey.
     */
    fun setKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    fun setKey(key: String, value: Int) {
        crashlytics.setCustomKey(key, value)
    }

    fun setKey(key: String, value: Double) {
        crashlytics.setCustomKey(key, value)
    }

    fun setKey(key: String, value: Float) {
        crashlytics.setCustomKey(key, value)
    }

    fun setKey(key: String, value: Boolean) {
        crashlytics.setCustomKey(key, value)
    }

    fun setKey(key: String, value: Long) {
        crashlytics.setCustomKey(key, value)
    }
}
