// Stand-in for com.google.android.gms.location (play-services-location): LocationServices,
// FusedLocationProviderClient, SettingsClient, LocationCallback, LocationResult,
// LocationSettingsRequest, LocationSettingsResponse, LocationSettingsStates. Google's fused
// provider can't run here: both clients are backed by Android's LocationManager, so the host (on
// Robolectric, ShadowLocationManager) supplies the providers and the position.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

/** High accuracy asks for GPS, anything less for the network provider. */
private val LocationRequest.provider
    get() = if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER
    else LocationManager.NETWORK_PROVIDER

class FusedLocationProviderClient internal constructor(context: Context) {
    private val locationManager = context.locationManager()
    private val listeners = HashMap<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners.put(callback, listener)?.let(locationManager::removeUpdates)
        locationManager.requestLocationUpdates(
            request.provider, request.interval, request.smallestDisplacement, listener, looper
        )
        // Like the fused provider, hand over a fix the device already has without waiting for a new one.
        locationManager.getLastKnownLocation(request.provider)?.let { last ->
            Handler(looper).post {
                if (listeners[callback] === listener) callback.onLocationResult(LocationResult(listOf(last)))
            }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let(locationManager::removeUpdates)
        return Tasks.forResult(null)
    }
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult internal constructor(private val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}

class LocationSettingsRequest private constructor(internal val requests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse internal constructor(val locationSettingsStates: LocationSettingsStates?)

class LocationSettingsStates internal constructor(val isGpsUsable: Boolean)

class SettingsClient internal constructor(private val context: Context) {
    /**
     * Succeeds when every request's provider is on. Otherwise it fails as the real client does, with
     * a resolvable error; its resolution opens the system's location settings.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val locationManager = context.locationManager()
        if (request.requests.all { locationManager.isProviderEnabled(it.provider) }) {
            val gpsUsable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsStates(gpsUsable)))
        }
        val resolution = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(
            ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution))
        )
    }
}
