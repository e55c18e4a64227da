/*
 * Carries three lists of Adzan values, named adzan, pre and reminder, and flattens them into an
 * Android Parcel and back. Each list is written as its size followed by its elements. The Parcel
 * constructor reads them back in that same order, so writeToParcel and the constructor must always
 * change together.
 */
package id.valvovan.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class NotificationAudioData(
    val adzan: List<Adzan>,
    val pre: List<Adzan>,
    val reminder: List<Adzan>
): Parcelable {
    /**
     * Each block reads a count and then builds that many elements through Adzan's creator; a count
     * of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Adzan>().apply {
            val count = parcel.readInt()
            repeat(count) { add(Adzan.createFromParcel(parcel)) }
        },
        mutableListOf<Adzan>().apply {
            val count = parcel.readInt()
            repeat(count) { add(Adzan.createFromParcel(parcel)) }
        },
        mutableListOf<Adzan>().apply {
            val count = parcel.readInt()
            repeat(count) { add(Adzan.createFromParcel(parcel)) }
        }
    )

    /**
     * The order adzan, pre, reminder must match the constructor's reads, or the lists would be
     * swapped or misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(adzan.size)
        adzan.forEach { it.writeToParcel(this, flags) }
        writeInt(pre.size)
        pre.forEach { it.writeToParcel(this, flags) }
        writeInt(reminder.size)
        reminder.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationAudioData> {
        override fun createFromParcel(parcel: Parcel): NotificationAudioData {
            return NotificationAudioData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationAudioData?> {
            return arrayOfNulls(size)
        }
    }
}
