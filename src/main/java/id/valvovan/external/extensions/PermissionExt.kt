package id.valvovan.external.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Request codes the hosts' onRequestPermissionsResult check: 101 for location (unless the caller
 * passes its own), 103 for the camera.
 */
const val LOCATION_PERMISSION_CODE = 101
const val CAMERA_PERMISSION_CODE = 103
private const val NOTIFICATION_PERMISSION_CODE = 104

private fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Fine location, because getMyLocation asks for high-accuracy fixes.
 */
fun Context.isLocationPermissionGranted(): Boolean =
    isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

fun Activity.askLocationPermission(requestCode: Int = LOCATION_PERMISSION_CODE) {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        requestCode
    )
}

fun Context.isCameraPermissionGranted(): Boolean = isGranted(Manifest.permission.CAMERA)

fun Activity.askCameraPermission() {
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE)
}

/**
 * Notifications need a runtime permission only from Android 13; before that they are always
 * allowed.
 */
fun Context.isNotificationPermissionGranted(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        isGranted(Manifest.permission.POST_NOTIFICATIONS)

fun Activity.askNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_CODE
        )
    }
}
