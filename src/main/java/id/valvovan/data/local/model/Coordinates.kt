package id.valvovan.data.local.model

/**
 * The saved location, in decimal degrees.
 */
data class Coordinates(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
