/*
 * Holds one ayah of a translated edition together with the details of its surah, and Gson maps
 * each JSON key named in SerializedName onto a field. Parcelable is implemented by hand:
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order as positional constructor arguments. Any field added, removed or reordered
 * must be changed in both places at once, because a parcel holds no field names and one mismatch
 * shifts every later read.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor also exists on the JVM. groupAyah
 * has no SerializedName and is the only var, so it can be set after construction, and it is still
 * carried through the parcel.
 */
data class TranslatedQuranAyah(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("ayah") val ayah: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("page_md") val pageMd: Int = 0,
    @SerializedName("quarter_hizb") val quarterHizb: Double? = null,
    @SerializedName("juz") val juz: Int = 0,
    @SerializedName("manzil") val manzil: Int = 0,
    @SerializedName("no_tashkeel") val noTashkeel: String = "",
    @SerializedName("has_asbabun") val hasAsbabun: Int = 0,
    @SerializedName("arabic") val arabic: String = "",
    @SerializedName("latin") val latin: String = "",
    @SerializedName("text_id") val textId: String = "",
    @SerializedName("translation") val translation: String = "",
    @SerializedName("footnotes") val footNotes: String? = null,
    @SerializedName("edition") val edition: String = "",
    @SerializedName("surah_id") val surahId: Int = 0,
    @SerializedName("surah_arabic") val surahArabic: String = "",
    @SerializedName("surah_latin") val surahLatin: String = "",
    @SerializedName("surah_transliteration") val surahTransliteration: String = "",
    @SerializedName("surah_translation") val surahTranslation: String = "",
    @SerializedName("surah_location") val surahLocation: String = "",
    @SerializedName("surah_num_ayah") val surahNumAyah: Int = 0,
    var groupAyah: Int?=null
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(ayah)
        parcel.writeInt(page)
        parcel.writeInt(pageMd)
        // For quarterHizb = 2.5 the parcel gets 1 then 2.5, and for null it gets only 0.
        if (quarterHizb == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(quarterHizb)
        }
        parcel.writeInt(juz)
        parcel.writeInt(manzil)
        parcel.writeString(noTashkeel)
        parcel.writeInt(hasAsbabun)
        parcel.writeString(arabic)
        parcel.writeString(latin)
        parcel.writeString(textId)
        parcel.writeString(translation)
        // footNotes may be null, and it is the one string read back without a non-null assertion.
        parcel.writeString(footNotes)
        parcel.writeString(edition)
        parcel.writeInt(surahId)
        parcel.writeString(surahArabic)
        parcel.writeString(surahLatin)
        parcel.writeString(surahTransliteration)
        parcel.writeString(surahTranslation)
        parcel.writeString(surahLocation)
        parcel.writeInt(surahNumAyah)
        // groupAyah is a var, so Kotlin cannot smart-cast it after the null check, and the value
        // is asserted with !! instead.
        if (groupAyah == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(groupAyah!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<TranslatedQuranAyah> {
        override fun createFromParcel(parcel: Parcel): TranslatedQuranAyah {
            // Nullable numbers are preceded by a presence flag (0 = null)
            return TranslatedQuranAyah(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Lets the framework allocate arrays for parcelled collections, with every slot starting
         * as null.
         */
        override fun newArray(size: Int): Array<TranslatedQuranAyah?> {
            return arrayOfNulls(size)
        }
    }

}
