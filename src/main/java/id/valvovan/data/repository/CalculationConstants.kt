/*
 * Fixed string keys for prayer-time calculation methods; toMethod maps three of them to Method and
 * sends all others to MWL.
 */
package id.valvovan.data.repository

object CalculationConstants {
    const val NORTH_AMERICA = "NORTH_AMERICA"
    const val KARACHI = "KARACHI"
    const val MUSLIM_WORLD_LEAGUE = "MUSLIM_WORLD_LEAGUE"
    const val MOONSIGHTING_COMMITTEE = "MOONSIGHTING_COMMITTEE"
    const val UMM_AL_QURA = "UMM_AL_QURA"
    const val EGYPTIAN = "EGYPTIAN"
    const val DUBAI = "DUBAI"
    const val QATAR = "QATAR"
    const val SINGAPORE = "SINGAPORE"
    const val SOUTH_EAST_ASIA = "SEA"
    const val KUWAIT = "KUWAIT"
    const val KHEU = "KHEU"
    const val DIB = "DIB"
    const val KEMENAG = "KEMENAG"
    /**
     * Its value has a space and mixed case, unlike the constant's name.
     */
    const val KEMENAG_ONLINE = "Kemenag Online"
    const val JAKIM = "JAKIM"
}
