/*
 * Builds a function that forwards each latitude and longitude pair to the activity's
 * processLocation.
 */
package id.valvovan.app.presentation.home

@Suppress("FunctionName")
internal fun HomeActivityLastLocationLambda(activity: HomeActivity) = fun(latitude: Double, longitude: Double) {
    activity.processLocation(latitude, longitude)
}
