// Stand-in for com.facebook.FacebookSdk and com.facebook.LoggingBehavior (facebook-core). The
// Facebook SDK can't run here and no app events are sent, so its settings have nothing to change.
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {}

    @JvmStatic
    fun setAutoLogAppEventsEnabled(enabled: Boolean) {}

    @JvmStatic
    fun addLoggingBehavior(behavior: LoggingBehavior) {}
}

enum class LoggingBehavior { APP_EVENTS }
