package id.valvovan.data.model

/**
 * Minutes added to one prayer's computed or downloaded time; name is the prayer's lowercase name.
 */
data class PrayTimeAdj(
    val name: String = "",
    var value: Int = 0
)

/**
 * The label of an adjustment as shown beside each prayer: "Standar" for none, else the signed
 * number of minutes.
 */
fun getAdjTitle(value: Int): String = when {
    value == 0 -> "Standar"
    value > 0 -> "+$value menit"
    else -> "$value menit"
}
