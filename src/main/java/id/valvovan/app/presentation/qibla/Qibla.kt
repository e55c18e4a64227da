package id.valvovan.app.presentation.qibla

class Qibla(coordinates: Coordinates) {
    companion object {
        private val MAKKAH = Coordinates(21.4225241, 39.8261818)
    }

    /**
     * Computed once at construction; create a new Qibla for new coordinates.
     */
    val direction: Double = calculateQiblaDirection(coordinates)

}
