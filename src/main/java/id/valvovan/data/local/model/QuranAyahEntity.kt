/*
 * Holds one Quran verse with its position (surah, ayah, page, pageMd, juz, manzil, quarter hizb)
 * and its texts, takes its JSON keys from Gson's SerializedName names, and travels between Android
 * components as a Parcelable. The Parcel constructor, reached through CREATOR, rebuilds the object
 * by reading fields in exactly the order writeToParcel writes them. Both mapping methods copy all
 * twelve fields into a TranslatedQuranAyah.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuranAyahEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("surah_id") val surahId: Int = 0,
    @SerializedName("ayah") val ayah: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("page_md") val pageMd: Int = 0,
    @SerializedName("juz") val juz: Int = 0,
    @SerializedName("arabic") val arabic: String = "",
    @SerializedName("latin") val latin: String = "",
    @SerializedName("quarter_hizb") val quarterHizb: Double? = null,
    @SerializedName("manzil") val manzil: Int = 0,
    @SerializedName("no_tashkeel") val noTashkeel: String = "",
    @SerializedName("has_asbabun") val hasAsbabun: Int = 0
) : Parcelable {
    /**
     * Reads in writeToParcel's order. Each !! throws if the parcel holds a null string. A flag of
     * 0 restores quarterHizb as null, and any other flag is followed by the double.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(surahId)
        parcel.writeInt(ayah)
        parcel.writeInt(page)
        parcel.writeInt(pageMd)
        parcel.writeInt(juz)
        parcel.writeString(arabic)
        parcel.writeString(latin)
        // The flag must come first so the reader knows whether a double follows. For example, 1.5
        // writes 1 and then 1.5, while null writes only 0. If the flag and the double were out of
        // step, every later field would be read from the wrong place.
        if (quarterHizb != null) {
            parcel.writeInt(1)
            parcel.writeDouble(quarterHizb)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(manzil)
        parcel.writeString(noTashkeel)
        parcel.writeInt(hasAsbabun)
    }

    /**
     * No field is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "quran_ayah"
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuranAyahEntity> {
            override fun createFromParcel(parcel: Parcel): QuranAyahEntity {
                return QuranAyahEntity(parcel)
            }

            // Returns an array of nulls of the given size for the framework to fill.
            override fun newArray(size: Int): Array<QuranAyahEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes every field by name, so the argument order does not matter.
     */
    fun mapToTranslatedQuranAyah(): TranslatedQuranAyah {
        return TranslatedQuranAyah(
            id = this.id,
            ayah = this.ayah,
            page = this.page,
            pageMd = this.pageMd,
            quarterHizb = this.quarterHizb,
            juz = this.juz,
            manzil = this.manzil,
            noTashkeel = this.noTashkeel,
            hasAsbabun = this.hasAsbabun,
            arabic = this.arabic,
            latin = this.latin,
            surahId = this.surahId
        )
    }

    /**
     * Builds the same TranslatedQuranAyah as mapToTranslatedQuranAyah, from the same twelve
     * fields.
     */
    fun mapToTrack(): TranslatedQuranAyah {
        return TranslatedQuranAyah(
            id = this.id,
            surahId = this.surahId,
            ayah = this.ayah,
            page = this.page,
            pageMd = this.pageMd,
            juz = this.juz,
            arabic = this.arabic,
            latin = this.latin,
            quarterHizb = this.quarterHizb,
            manzil = this.manzil,
            noTashkeel = this.noTashkeel,
            hasAsbabun = this.hasAsbabun
        )
    }
}
