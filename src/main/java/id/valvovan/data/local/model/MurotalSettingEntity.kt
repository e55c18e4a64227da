/*
 * Holds a murottal playback range from start to end surah and ayah, with loop and repeat counts
 * and a setting flag, and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel move seven ints in one fixed order, so both must change together.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.full.declaredMemberProperties

data class MurotalSettingEntity(
    var startSurahId: Int = 1,
    var startAyahId: Int = 1,
    var endSurahId: Int = 1,
    var endAyahId: Int = 1,
    var loopTime: Int = 1,
    var isSetting: Boolean = false,
    var repeatCount: Int = 1,
) : Parcelable {

    // Valid when no declared property holds -1.
    fun isValid(): Boolean {
        // Kotlin reflection walks every declared property. onEach returns false from isValid
        // itself as soon as one getter yields -1, and if the walk finishes, all { true } gives
        // true. isSetting is a Boolean, so it can never match -1.
        return MurotalSettingEntity::class.declaredMemberProperties
            .onEach {
                if (it.getter.call(this) == -1) {
                    return false
                }
            }
            .all { true }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startSurahId)
        out.writeInt(startAyahId)
        out.writeInt(endSurahId)
        out.writeInt(endAyahId)
        out.writeInt(loopTime)
        // Booleans go into the Parcel as 1 or 0, and createFromParcel reads any non-zero int back
        // as true.
        out.writeInt(if (isSetting) 1 else 0)
        out.writeInt(repeatCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MurotalSettingEntity> {
            override fun createFromParcel(parcel: Parcel): MurotalSettingEntity {
                return MurotalSettingEntity().apply {
                    startSurahId = parcel.readInt()
                    startAyahId = parcel.readInt()
                    endSurahId = parcel.readInt()
                    endAyahId = parcel.readInt()
                    loopTime = parcel.readInt()
                    isSetting = parcel.readInt() != 0
                    repeatCount = parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<MurotalSettingEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
