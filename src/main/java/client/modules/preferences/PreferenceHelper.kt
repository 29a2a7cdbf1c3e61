/*
 * Wraps one SharedPreferences with getters that fall back to a default and setters that each apply
 * one value.
 */
package client.modules.preferences

import android.content.SharedPreferences

/** Typed reads and writes over the app's SharedPreferences file. */
class PreferenceHelper(private val sharedPreferences: SharedPreferences) {

    /**
     * The platform getter is typed nullable, so the Elvis operator keeps the return type non-null.
     */
    fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * If the key holds a value of another type, the platform getter throws ClassCastException.
     */
    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }
}
