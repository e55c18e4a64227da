package id.valvovan.app.presentation.qibla

/**
 * A point on the earth in degrees, north and east positive.
 */
data class Coordinates(val latitude: Double, val longitude: Double)
