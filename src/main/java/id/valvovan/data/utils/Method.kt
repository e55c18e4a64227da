package id.valvovan.data.utils

/**
 * Calculation conventions with their fajr angle and isha rule; PrayTimeScript.adjust overrides
 * either with the values of the chosen method entity.
 */
enum class Method(val fajr: Configuration, val isha: Configuration) {
    MWL(Configuration.angle(18.0), Configuration.angle(17.0)),
    ISNA(Configuration.angle(15.0), Configuration.angle(15.0)),
    EGYPT(Configuration.angle(19.5), Configuration.angle(17.5)),
    MAKKAH(Configuration.angle(18.5), Configuration.minutes(90.0)),
    KARACHI(Configuration.angle(18.0), Configuration.angle(18.0))
}
