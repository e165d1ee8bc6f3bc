/*
 * Room calls get_string when writing the column and set_string when reading it back.
 */
package com.welvenix.room.typeConverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings (image paths) as one JSON text column.
 */
class TypeConverterString {

    @TypeConverter
    fun get_string(list: ArrayList<String>?): String = Gson().toJson(list ?: ArrayList<String>())

    @TypeConverter
    fun set_string(value: String?): ArrayList<String> {
        // Null, empty text and a stored JSON null all read back as an empty list, so callers never
        // get null.
        if (value.isNullOrEmpty()) return ArrayList()
        return Gson().fromJson(value, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }
}
