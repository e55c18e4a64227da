/*
 * Holds one record made of codes, file names, a group list, two flags, an order number and two
 * timestamps, and lets Android pass it between components as a Parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order and with the same types. Adding
 * or moving a field therefore means changing both at once, or every later field reads the wrong
 * bytes.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class Adzan(
    val code: String,
    val created_at: Long,
    val desc: String,
    val file: String,
    val file_ext: String,
    val file_m4r: String,
    val group: List<String>,
    val has_ext: Boolean,
    val id: String,
    val is_active: Boolean,
    val name: String,
    val seq: Int,
    val type: String,
    val updated_at: Long,
    var usage: String =""
): Parcelable {
    /**
     * Writes the fields in constructor order. usage is written last, so its current value travels
     * even though it is mutable and defaults to empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeLong(created_at)
            writeString(desc)
            writeString(file)
            writeString(file_ext)
            writeString(file_m4r)
            writeStringList(group)
            // A boolean goes into the parcel as 1 or 0, and the reader treats any nonzero int as
            // true.
            writeInt(if (has_ext) 1 else 0)
            writeString(id)
            writeInt(if (is_active) 1 else 0)
            writeString(name)
            writeInt(seq)
            writeString(type)
            writeLong(updated_at)
            writeString(usage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Adzan> {
        override fun createFromParcel(parcel: Parcel): Adzan {
            return Adzan(
                code = parcel.readString()!!,
                created_at = parcel.readLong(),
                desc = parcel.readString()!!,
                file = parcel.readString()!!,
                file_ext = parcel.readString()!!,
                file_m4r = parcel.readString()!!,
                group = parcel.createStringArrayList()!!,
                has_ext = parcel.readInt() != 0,
                id = parcel.readString()!!,
                is_active = parcel.readInt() != 0,
                name = parcel.readString()!!,
                seq = parcel.readInt(),
                type = parcel.readString()!!,
                updated_at = parcel.readLong(),
                usage = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Adzan?> {
            return arrayOfNulls(size)
        }
    }
}
