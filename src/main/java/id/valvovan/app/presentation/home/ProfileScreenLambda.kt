/*
 * Builds a lambda that captures the receiving activity and opens the profile screen from it.
 */
package id.valvovan.app.presentation.home

import id.valvovan.app.domain.router.gotoProfileScreen

@Suppress("FunctionName")
internal fun HomeActivity.ProfileScreenLambda() = {
    gotoProfileScreen(this)
}
