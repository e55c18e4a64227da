/*
 * Sets HomeActivity's mDoubleTapExit back to false, so that field must be visible within this
 * module.
 */
package id.valvovan.app.presentation.home

internal fun HomeActivity.resetDoubleTapExit() {
    mDoubleTapExit = false
}
