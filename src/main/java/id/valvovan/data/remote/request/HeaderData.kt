/*
 * Groups app version, device ID and platform values; platform defaults to android.
 */
package id.valvovan.data.remote.request

data class HeaderData (
    var versionCode:Int = 0,
    var versionName:String = "",
    var deviceID:String = "",
    var platform:String = "android"
)
