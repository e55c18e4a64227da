package id.valvovan.app.presentation.qibla

class Qibla(coordinates: Coordinates) {
    companion object {
        private val MAKKAH = Coordinates(21.4225241, 39.8261818)
    }

    /**
     * Computed once at construction; create a new Qibla for new coordinates.
     */
    val direction: Double = calculateQiblaDirection(coordinates)

    /**
     * Initial great-circle bearing from the given point to the Kaaba, in degrees clockwise from
     * true north within [0, 360).
     */
    private fun calculateQiblaDirection(coordinates: Coordinates): Double {
        val lat1 = Math.toRadians(coordinates.latitude)
        val lat2 = Math.toRadians(MAKKAH.latitude)
        val dLng = Math.toRadians(MAKKAH.longitude - coordinates.longitude)
        val y = Math.sin(dLng) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360
    }
}
