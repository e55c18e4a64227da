package id.valvovan.app.presentation.qibla

import org.junit.Assert.assertEquals
import org.junit.Test

class QiblaTest {

    @Test
    fun directionIsTheGreatCircleBearingToTheKaaba() {
        // West of north: the raw bearing is negative and must come out within [0, 360).
        assertEquals(295.15, Qibla(Coordinates(-6.2088, 106.8456)).direction, 0.01)
        // New York faces north-east on the great circle, not south-east as on a flat map.
        assertEquals(58.48, Qibla(Coordinates(40.7128, -74.0060)).direction, 0.01)
    }
}
