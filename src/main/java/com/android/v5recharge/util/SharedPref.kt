/*
 * Reads and writes values in one app-private preferences file; getString never returns null,
 * answering an empty string for a null context or an absent key.
 */
package com.android.v5recharge.util

import android.content.Context
import android.content.SharedPreferences

object SharedPref {

    private const val PREF_NAME = "v5recharge_pref"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context?, key: String): String {
        if (context == null) return ""
        return prefs(context).getString(key, "") ?: ""
    }

    fun putString(context: Context, key: String, value: String?) {
        // apply saves asynchronously; a null value removes the key.
        prefs(context).edit().putString(key, value).apply()
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun clearSharedPreferences(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
