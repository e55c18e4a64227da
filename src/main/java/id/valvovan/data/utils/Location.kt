package id.valvovan.data.utils

/**
 * A place in decimal degrees; elevation in metres.
 */
class Location(val latitude: Double, val longitude: Double, val elevation: Double)
