/*
 * Describes a prayer-time calculation method, with Gson names for JSON fields and hand-written
 * Parcelable support. The defaults give fajr 20, isha 18 and six zero offsets. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in that same order, so
 * the two methods must change together.
 */
package id.valvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrayTimeCalculationEntity(
    @SerializedName("name")
    var name: String = "Mohon aktifkan lokasi Anda",
    @SerializedName("desc")
    var desc: String = "Perhitungan waktu salat menggunakan data yang diambil dari server Kementrian Agama Indonesia, perhitungan ini membutuhkan koneksi internet dan otomatis terpilih jika lokasi di Indonesia",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("fajr")
    var fajr: Double = 20.toDouble(),
    @SerializedName("isha")
    var isha: Double = 18.toDouble(),
    @SerializedName("isha_type")
    var ishaType: String = "",
    @SerializedName("tier")
    var tier: Int = 0,
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("is_downloadable")
    var isDownloadable: Boolean = false,
    @SerializedName("code")
    var code: String = "",
    @SerializedName("countries")
    var countries: ArrayList<String> = arrayListOf(),
    @SerializedName("offsets")
    var offsets: ArrayList<Int> = arrayListOf(0, 0, 0, 0, 0, 0)
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrayTimeCalculationEntity> {
        override fun createFromParcel(parcel: Parcel): PrayTimeCalculationEntity {
            // Each string read is asserted with !!, so a null string at any of those positions
            // throws a NullPointerException instead of building an entity.
            return PrayTimeCalculationEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ArrayList<Int>().apply {
                    // The range bound calls readInt once, which consumes the count written before
                    // the offsets, and each iteration then reads one element.
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PrayTimeCalculationEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(id)
        parcel.writeDouble(fajr)
        parcel.writeDouble(isha)
        parcel.writeString(ishaType)
        parcel.writeInt(tier)
        parcel.writeInt(seq)
        // The Boolean travels as an int, 1 or 0, and is decoded on the read side with readInt() !=
        // 0.
        parcel.writeInt(if (isDownloadable) 1 else 0)
        parcel.writeString(code)
        parcel.writeStringList(countries)
        // The size comes before the elements so the reader knows how many ints follow, for example
        // the default offsets are written as 6 and then six zeros.
        parcel.writeInt(offsets.size)
        offsets.forEach {
            parcel.writeInt(it)
        }
    }
}
