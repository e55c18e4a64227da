package id.valvovan.external.extensions

/**
 * This as a whole percentage of divideTo, rounded down: 250 of 1000 gives 25. Null when either
 * amount is missing or divideTo is 0, so the caller can hide the progress bar.
 */
fun Long?.divideToPercent(divideTo: Long?): Int? {
    if (this == null || divideTo == null || divideTo == 0L) return null
    return (this * 100 / divideTo).toInt()
}

/**
 * 1 for true and 0 for false, as the server's form fields expect.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
