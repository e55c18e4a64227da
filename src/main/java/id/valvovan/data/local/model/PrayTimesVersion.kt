package id.valvovan.data.local.model

/**
 * Marks one month (yyyy-MM) of API prayer times as downloaded for one method. Compared by value,
 * so the same method and month always find the same entry.
 */
data class PrayTimesVersion(
    val methodCode: String = "",
    val month: String = ""
)
