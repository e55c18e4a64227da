// Stand-in for com.google.android.gms.maps.model (play-services-maps): LatLng, CameraPosition,
// Marker, the values the plain map stand-in (../GoogleMap.kt) works with.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}

class Marker internal constructor(val position: LatLng)
