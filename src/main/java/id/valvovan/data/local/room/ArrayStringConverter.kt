/*
 * Room type converter that stores an ArrayList of strings as one JSON text column through Gson,
 * using a TypeToken so the generic list type survives parsing.
 */
package id.valvovan.data.local.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ArrayStringConverter {

    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>): String =
        Gson().toJson(list)
}
