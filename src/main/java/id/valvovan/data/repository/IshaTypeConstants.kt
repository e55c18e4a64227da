/*
 * String keys for how the Isha time is set: by angle, by duration or by extended duration.
 */
package id.valvovan.data.repository

object IshaTypeConstants {
    const val ANGLE = "angle"
    const val DURATION = "duration"
    const val DURATION_EXT = "duration-ext"
}
