/*
 * Holds an hour, minute and second count, each defaulting to zero.
 */
package id.valvovan.app.presentation.custom.timer

data class HappyTimerModel(
    val hour: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0,
)
