/*
 * Holds one surah record whose fields Gson maps from JSON keys and which can also be passed
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and Creator reads
 * them back in that same order. CREATOR exposes that creator as the static field that Parcelable
 * expects.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuranSurahEntity @JvmOverloads constructor(

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("arabic")
    var arabicName: String = "",

    @SerializedName("latin")
    val latinName: String = "",

    @SerializedName("transliteration")
    val transliteration: String = "",

    @SerializedName("translation")
    var translation: String = "",

    @SerializedName("location")
    var location: String = "",

    @SerializedName("num_ayah")
    var numAyah: Int = 0

) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each field is written in the order that createFromParcel reads it back, so changing the
     * order on one side makes values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        out.writeInt(id)
        out.writeString(arabicName)
        out.writeString(latinName)
        out.writeString(transliteration)
        out.writeString(translation)
        out.writeString(location)
        out.writeInt(numAyah)
    }

    class Creator : Parcelable.Creator<QuranSurahEntity> {
        /**
         * Each string read is forced non-null with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = QuranSurahEntity(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt())

        override fun newArray(size: Int): Array<QuranSurahEntity?> = arrayOfNulls(size)
    }

    companion object {
        const val TABLE_NAME = "quran_surah"

        @JvmField
        val CREATOR: Parcelable.Creator<QuranSurahEntity> = Creator()
    }
}
