/*
 * Reverse-geocodes coordinates into address parts and gets the device position through the fused
 * location provider. getLocationInfo is the single lookup every name helper uses. getLocalityName,
 * getCityName and getProvinceName form a fallback chain in which each level, when its own field is
 * empty, calls the next and so geocodes the point again. onPermissionLocationGrantedHandler checks
 * location settings and either reports usable GPS or launches the resolution dialog, while
 * getMyLocation checks settings and then waits for one location update.
 */
package id.valvovan.external.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

@SuppressLint("MissingPermission")
fun Context.getLocationInfo(latitude: Double, longitude: Double): List<Address> {
    val geocoder = Geocoder(this, localeId)
    // Asks for at most one result, so the returned list holds zero or one address; a null result
    // becomes an empty list.
    val addresses = geocoder.getFromLocation(latitude, longitude, 1)
    return addresses?.toList() ?: listOf()
}

@SuppressLint("MissingPermission")
fun Context.getAddressLine(latitude: Double, longitude: Double): String {
    val addresses = getLocationInfo(latitude, longitude)
    // Returns an empty string when no address was found.
    return addresses.firstOrNull()?.getAddressLine(0) ?: ""
}

fun Context.getProvinceName(latitude: Double, longitude: Double): String {
    var addressProvince = ""
    // Any exception during the lookup is printed and swallowed, so the caller gets an empty string
    // or whatever was set before the throw.
    try {
        val addresses = getLocationInfo(latitude, longitude)
        val addressLine = addresses.firstOrNull()
        addressProvince = addressLine?.adminArea ?: ""
        if (addressProvince.isEmpty()) {
            addressProvince = addressLine?.countryName ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return addressProvince
}

fun Context.getCityName(latitude: Double, longitude: Double): String {
    var addressCity = ""
    try {
        val addresses = getLocationInfo(latitude, longitude)
        val addressLine = addresses.firstOrNull()
        addressCity = addressLine?.subAdminArea ?: ""
        if (addressCity.isEmpty()) {
            addressCity = getProvinceName(latitude, longitude)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return addressCity
}

/**
 * Tries subLocality, then locality, then getCityName; for a result with only countryName set, this
 * takes three geocoder lookups before the country name comes back.
 */
fun Context.getLocalityName(latitude: Double, longitude: Double): String? {
    var addressLocality = ""
    try {
        val addresses = getLocationInfo(latitude, longitude)
        val addressLine = addresses.firstOrNull()
        addressLocality = addressLine?.subLocality ?: ""
        if (addressLocality.isEmpty()) {
            addressLocality = addressLine?.locality ?: ""
        }
        if (addressLocality.isEmpty()) {
            addressLocality = getCityName(latitude, longitude)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return addressLocality
}

fun FragmentActivity.onPermissionLocationGrantedHandler(
    resultLauncher: ActivityResultLauncher<IntentSenderRequest>, onGpsEnable: () -> Unit
) {
    // A high-accuracy and a balanced-power request go into one settings check.
    val builder = LocationSettingsRequest.Builder().addLocationRequest(
        LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    ).addLocationRequest(
        LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    )
    val task = LocationServices.getSettingsClient(this)
        .checkLocationSettings(builder.build())
    task.addOnCompleteListener { task ->
        try {
            val settingsResponse = task.getResult(ApiException::class.java)
            // If the check succeeds but GPS is not usable, neither the callback nor the dialog
            // runs.
            if (settingsResponse?.locationSettingsStates?.isGpsUsable == true) {
                onGpsEnable.invoke()
            }
        } catch (exception: ApiException) {
            // A resolvable failure hands the system resolution dialog to resultLauncher, and the
            // caller handles its result; any other status code ends silently.
            if (exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    val resolvable = exception as ResolvableApiException
                    resultLauncher.launch(IntentSenderRequest.Builder(resolvable.resolution).build())
                } catch (e: IntentSender.SendIntentException) {
                    //Ignore the error.
                } catch (e: ClassCastException) {
                    //Ignore, should be an impossible error.
                }
            }
        }
    }
}

@SuppressLint("MissingPermission")
fun FragmentActivity.getMyLocation(location: (latitude: Double, longitude: Double) -> Unit) {
    val locationService = LocationServices.getFusedLocationProviderClient(this)
    // Uses a 1000 ms interval, a 1 m minimum displacement and high accuracy; this same request is
    // both settings-checked and used for updates.
    val locationRequest = LocationRequest.create().apply {
        interval = 1000
        fastestInterval = 1000
        smallestDisplacement = 1F
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    val builder = LocationSettingsRequest.Builder()
    builder.addLocationRequest(locationRequest)
    val settingsClient = LocationServices.getSettingsClient(this)
    val task = settingsClient.checkLocationSettings(builder.build())
    // Updates start only when the settings check succeeds and are delivered on the main looper; a
    // failed check means location is never invoked.
    task.addOnSuccessListener {
        locationService.requestLocationUpdates(
            locationRequest, object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // The first result that carries a location is delivered once, and the callback
                    // then unregisters itself, so this yields a single fix.
                    locationResult.lastLocation?.let { lastLocation ->
                        location.invoke(lastLocation.latitude, lastLocation.longitude)
                        locationService.removeLocationUpdates(this)
                    }
                }
            }, Looper.getMainLooper()
        )
    }
}
