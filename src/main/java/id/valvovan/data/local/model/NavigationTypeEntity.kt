/*
 * Pairs an int id with a display name and makes the pair Parcelable, writing and reading the id
 * first and then the name.
 */
package id.valvovan.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class NavigationTypeEntity(
    var id: Int = 0,
    var name: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavigationTypeEntity> {
            override fun createFromParcel(parcel: Parcel): NavigationTypeEntity {
                return NavigationTypeEntity().apply {
                    id = parcel.readInt()
                    // The !! holds because writeToParcel always writes the non-null name, so a
                    // Parcel made by this class yields a string here.
                    name = parcel.readString()!!
                }
            }

            override fun newArray(size: Int): Array<NavigationTypeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
