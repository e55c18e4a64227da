package id.valvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A Hijri date calculation choice: 0 = automatic (arithmetic calendar), 1 = Umm al-Qura.
 */
@Parcelize
data class HijrDateCalculationEntity(
    var title: String = "Otomatis",
    var value: Int = 0
) : Parcelable
