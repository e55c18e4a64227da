/*
 * Turns a latitude and longitude into place names by asking Geocoder, using localeId, for at most
 * one address. Each name getter falls back from a finer field to a coarser one: locality, then
 * city, then province, then country name. The four name getters catch any exception, including an
 * empty result, and return an empty string.
 */
package id.valvovan.external.utilities

import android.content.Context
import android.location.Address
import android.location.Geocoder
import id.valvovan.external.extensions.localeId
import java.io.IOException

class LocationHelper(private val context: Context) {

    @Throws(IOException::class)
    fun getLocationInfo(latitude: Double, longitude: Double): List<Address> {
        val geocoder = Geocoder(context, localeId)
        // Geocoder's result can be null; orEmpty turns it into an empty list.
        return geocoder.getFromLocation(latitude, longitude, 1).orEmpty()
    }

    fun getProvinceName(latitude: Double, longitude: Double): String {
        return try {
            // first() throws on an empty list, and the catch below then returns an empty string.
            val addr = getLocationInfo(latitude, longitude).first()

            addr.adminArea.orEmpty().ifEmpty {
                addr.countryName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getCityName(latitude: Double, longitude: Double): String {
        return try {
            getLocationInfo(latitude, longitude).first().subAdminArea.orEmpty().ifEmpty {
                // This fallback runs a second geocoder lookup through getProvinceName.
                getProvinceName(latitude, longitude)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getLocalityName(latitude: Double, longitude: Double): String {
        return try {
            val addr = getLocationInfo(latitude, longitude).first()

            // Order is subLocality, then locality, then the city chain: subAdminArea, adminArea,
            // countryName.
            addr.subLocality.orEmpty()
                .ifEmpty { addr.locality.orEmpty() }
                .ifEmpty { getCityName(latitude, longitude) }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getCountryCode(latitude: Double, longitude: Double): String {
        return try {
            getLocationInfo(latitude, longitude).first().countryCode
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
