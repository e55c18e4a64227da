/*
 * Describes one Quran menu entry with its download state and size, and passes it between Android
 * components as a Parcelable: writeToParcel and Creator write and read the same seven fields in
 * the same order.
 */
package id.valvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import id.valvovan.external.constants.QuranDownloadState

data class QuranMenuEntity(
    var id: String = "",
    var name: String = "Per Ayat",
    var icon: Int = 0,
    var thumbnail: Int = 0,
    var lastPageKey: String = "",
    var state: QuranDownloadState = QuranDownloadState.DOWNLOAD,
    var size:Int = 115
): Parcelable{
    override fun describeContents(): Int {
        return  0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeInt(icon)
            writeInt(thumbnail)
            writeString(lastPageKey)
            // The enum is written as its constant name, which createFromParcel turns back into a
            // value with valueOf.
            writeString(state.name)
            writeInt(size)
        }
    }

    class Creator : Parcelable.Creator<QuranMenuEntity> {
        override fun createFromParcel(parcel: Parcel): QuranMenuEntity {
            // Reads must follow the write order in writeToParcel exactly, since a mismatch shifts
            // every later field.
            return QuranMenuEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                QuranDownloadState.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<QuranMenuEntity?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<QuranMenuEntity> = Creator()
    }
}
