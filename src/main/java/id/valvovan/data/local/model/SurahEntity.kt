/*
 * Holds one surah's names, location, ayah count, its translated ayahs and an optional selected
 * ayah, and turns them into and back from an Android Parcel. writeToParcel writes the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class SurahEntity @JvmOverloads constructor(
    var id: Int = 0,
    var arabicName: String = "",
    var latinName: String = "",
    var transliteration: String = "",
    var translation: String = "",
    var location: String = "",
    var numAyah: Int = 0,
    var listAyah: List<TranslatedQuranAyah> = listOf(),
    var selectedAyah: TranslatedQuranAyah? = null
) : Parcelable {

    // Membuat object Parcelable
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        arabicName = parcel.readString()!!,
        latinName = parcel.readString()!!,
        transliteration = parcel.readString()!!,
        translation = parcel.readString()!!,
        location = parcel.readString()!!,
        numAyah = parcel.readInt(),
        listAyah = List(parcel.readInt()) {
            // Each call consumes one ayah record, so the count read just before decides how many
            // are taken, and a count of 0 gives an empty list.
            TranslatedQuranAyah.CREATOR.createFromParcel(parcel)
        },
        selectedAyah = if (parcel.readInt() == 0) {
            // A 0 marker means no ayah record follows, which matches the 0 written for a null
            // selectedAyah.
            null
        } else {
            TranslatedQuranAyah.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(arabicName)
        parcel.writeString(latinName)
        parcel.writeString(transliteration)
        parcel.writeString(translation)
        parcel.writeString(location)
        parcel.writeInt(numAyah)
        // The size goes first so the reader knows how many records to create; for example, 7 ayahs
        // write 7 followed by seven ayah records.
        parcel.writeInt(listAyah.size)
        listAyah.forEach { it.writeToParcel(parcel, flags) }
        // A marker of 0 or 1 tells the reader whether an ayah record follows.
        if (selectedAyah == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedAyah?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes the creator Parcelable needs, and it delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SurahEntity> {
        override fun createFromParcel(parcel: Parcel): SurahEntity {
            return SurahEntity(parcel)
        }

        override fun newArray(size: Int): Array<SurahEntity?> {
            return arrayOfNulls(size)
        }
    }
}
