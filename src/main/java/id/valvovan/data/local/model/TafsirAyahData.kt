/*
 * Pairs one translated ayah with a list of integers and carries both through an Android Parcel.
 * writeToParcel puts the ayah first, then the list size and each integer, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class TafsirAyahData(
    val data: TranslatedQuranAyah,
    val ayahGroupList: List<Int>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TafsirAyahData> {
            override fun createFromParcel(parcel: Parcel): TafsirAyahData {
                val ayah = TranslatedQuranAyah.CREATOR.createFromParcel(parcel)
                // This count tells how many integers follow, and 0 leaves the list empty.
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(parcel.readInt())
                }
                return TafsirAyahData(ayah, list)
            }

            override fun newArray(size: Int): Array<TafsirAyahData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(ayahGroupList.size)
        for (group in ayahGroupList) {
            parcel.writeInt(group)
        }
    }
}
