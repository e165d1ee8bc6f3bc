/*
 * Wraps one SharedPreferences file for the whole process. getInstance must run before any other
 * method, because it opens the file and a single shared editor held in companion fields. Every
 * read and write uses those fields. Each write puts one value and commits synchronously before
 * returning.
 */
package com.welvenix.sharedprefrences

import android.content.Context
import android.content.SharedPreferences

class SharedPrefrencesWriter private constructor() {
    companion object {
        const val PREFRENCE_NAME = "app_pref"

        private var sharePref: SharedPrefrencesWriter? = null
        var mPrefs: SharedPreferences? = null
        var prefEditor: SharedPreferences.Editor? = null

        /**
         * This method is not synchronized. Only the context from the first call chooses the file,
         * and later contexts are ignored.
         */
        fun getInstance(context: Context): SharedPrefrencesWriter {
            if (sharePref == null) {
                sharePref = SharedPrefrencesWriter()
                mPrefs = context.getSharedPreferences("First Love", Context.MODE_PRIVATE)
                prefEditor = mPrefs?.edit()
            }
            return sharePref as SharedPrefrencesWriter
        }
    }

    fun writeStringValue(key: String, value: String?) {
        prefEditor!!.putString(key, value)
        prefEditor!!.commit()
    }

    /**
     * A missing key reads as an empty string here, rather than null.
     */
    fun getString(key: String): String? {
        return mPrefs!!.getString(key, "")
    }

    fun writeIntValue(key: String, value: Int) {
        prefEditor!!.putInt(key, value)
        prefEditor!!.commit()
    }

    fun getInt(key: String): Int {
        return mPrefs!!.getInt(key, 0)
    }

    fun writeLongValue(key: String, value: Long) {
        prefEditor!!.putLong(key, value)
        prefEditor!!.commit()
    }

    fun getLong(key: String): Long {
        return mPrefs!!.getLong(key, 0)
    }

    /**
     * Unlike the other writers, this one silently does nothing if getInstance never ran.
     */
    fun writeBooleanInt(key: String, value: Boolean) {
        prefEditor?.putBoolean(key, value)
        prefEditor?.commit()
    }

    fun getBoolean(key: String): Boolean? {
        return mPrefs?.getBoolean(key, false)
    }

    /**
     * Removes every key in the file, login and plan flags included.
     */
    fun clearPreferenceValues() {
        prefEditor!!.clear()
        prefEditor!!.commit()
    }
}
