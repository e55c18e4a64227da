/*
 * Holds a saved tafsir position with Gson key names and moves it through an Android Parcel. It
 * keeps the ayah, surah and paragraph ids, the names, the tafsir code, the ayah number and the
 * creation time. The Parcel constructor reads values by position in the order writeToParcel writes
 * them, so the two must stay aligned.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TafsirBookmarkEntity(
    @SerializedName("ayah_id") val ayahId: Int = -1,
    @SerializedName("surah_id") val surahId: Int = -1,
    @SerializedName("paragraph_index") val paragraphIndex: Int = -1,

    @SerializedName("surah_name") val surahName: String = "",
    @SerializedName("tafsirName") val tafsirName: String = "",
    @SerializedName("tafsirCode") val tafsirCode: String = "",
    @SerializedName("ayah") val ayah: Int = -1,

    @SerializedName("created_at") val createdAt: Long = System.currentTimeMillis()
) : Parcelable {

    /**
     * Arguments are positional: three ints, three strings, an int and a long, matching the write
     * order below. The !! makes a null string in the parcel throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ayahId)
        parcel.writeInt(surahId)
        parcel.writeInt(paragraphIndex)
        parcel.writeString(surahName)
        parcel.writeString(tafsirName)
        parcel.writeString(tafsirCode)
        parcel.writeInt(ayah)
        // createdAt is written explicitly so the restored object keeps its saved time instead of
        // the default current time.
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TafsirBookmarkEntity> {
        override fun createFromParcel(parcel: Parcel): TafsirBookmarkEntity {
            return TafsirBookmarkEntity(parcel)
        }

        override fun newArray(size: Int): Array<TafsirBookmarkEntity?> {
            return arrayOfNulls(size)
        }
    }

}
