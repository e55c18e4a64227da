package id.valvovan.external.extensions

import timber.log.Timber

/**
 * Plants the tree that logDebug and logError write through; without it Timber drops every
 * message.
 */
fun timberInitialization() {
    // The forest is static, so a second Application in the same process (tests) plants no
    // second tree.
    if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
}

fun logDebug(message: String) {
    Timber.d(message)
}

fun logError(message: String) {
    Timber.e(message)
}
