package id.valvovan.data.utils

/**
 * How a twilight time is found: by the sun's angle below the horizon (degrees) or as a number of
 * minutes from sunrise/sunset.
 */
class Configuration private constructor(val value: Double, val isMinutes: Boolean) {
    companion object {
        fun angle(value: Double) = Configuration(value, false)
        fun minutes(value: Double) = Configuration(value, true)
    }
}
