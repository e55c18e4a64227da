/*
 * Looks up a locality name for the coordinates via getLocalityName, passing the activity first,
 * then hands the result to onLocalityNameReceived on the calling thread.
 */
package id.valvovan.app.presentation.home

import id.valvovan.data.local.model.Coordinates
import id.valvovan.external.extensions.getLocalityName

internal fun HomeActivity.resolveLocalityName(latLng: Coordinates) {
    val localityName = getLocalityName(
        this,
        latLng.latitude,
        latLng.longitude
    )
    onLocalityNameReceived(localityName)
}
