/*
 * Records one reading-history entry: the Quran type string, the ayah id, surah, surah name, ayah,
 * page and juz that were reached, and a creation time in milliseconds. It carries Gson JSON keys
 * and travels as a Parcelable. Integer fields default to -1, strings default to empty, and
 * createdAt defaults to the clock at construction.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuranHistoryEntity(
    @SerializedName("quran_type")
    val quranType: String = "",

    @SerializedName("ayah_id")
    val ayahId: Int = -1,

    @SerializedName("surah_id")
    val surahId: Int = -1,

    @SerializedName("surah_name")
    val surahName: String = "",

    @SerializedName("ayah")
    val ayah: Int = -1,

    @SerializedName("page")
    val page: Int = -1,

    @SerializedName("juz")
    val juz: Int = -1,

    @SerializedName("created_at")
    val createdAt: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * Reads in writeToParcel's order, and each !! throws on a null string. Because createdAt is
     * passed explicitly, a rebuilt entry keeps its stored time instead of taking the current
     * clock.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quranType)
        parcel.writeInt(ayahId)
        parcel.writeInt(surahId)
        parcel.writeString(surahName)
        parcel.writeInt(ayah)
        parcel.writeInt(page)
        parcel.writeInt(juz)
        // writeLong keeps the full millisecond value, so createdAt survives the round trip
        // exactly.
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Static CREATOR field that Android requires to unparcel this class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuranHistoryEntity> {
            override fun createFromParcel(parcel: Parcel): QuranHistoryEntity {
                return QuranHistoryEntity(parcel)
            }

            override fun newArray(size: Int): Array<QuranHistoryEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
