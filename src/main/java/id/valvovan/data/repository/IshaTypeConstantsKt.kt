/*
 * Top-level helpers: one checks whether today falls in the ninth Islamic month, and the other maps
 * calculation-method keys to Method.
 */
@file:JvmName("IshaTypeConstantsKt")

package id.valvovan.data.repository

import id.valvovan.data.utils.Method

import org.joda.time.LocalDate
import org.joda.time.chrono.IslamicChronology

fun isRamadan(): Boolean {
    val chronology = IslamicChronology.getInstanceUTC()
    val islamicDate = LocalDate(
        LocalDate.now().toDateTimeAtStartOfDay(), chronology
    )
    val month = islamicDate.monthOfYear
    return month == 9 // Ramadan is the 9th Islamic month
}

fun String.toMethod(): Method {
    // Only three keys get their own Method; any other string, such as DUBAI or KEMENAG, yields
    // MWL.
    return when (this) {
        CalculationConstants.UMM_AL_QURA -> Method.MAKKAH
        CalculationConstants.KARACHI -> Method.KARACHI
        CalculationConstants.EGYPTIAN -> Method.EGYPT
        else -> Method.MWL
    }
}
