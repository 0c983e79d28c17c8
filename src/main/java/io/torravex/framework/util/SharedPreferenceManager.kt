/*
 * Gives typed read and write access to a single private SharedPreferences file. Each setter saves
 * with apply().
 */
package io.torravex.framework.util

import android.content.Context
import android.content.SharedPreferences
import io.torravex.pomodoro.app._Application
import org.json.JSONArray

/**
 * One preference file named prefName, read and written through _Application.context.
 */
open class SharedPreferenceManager(private val prefName: String) {

    /**
     * MODE_PRIVATE keeps the file to this app; the same prefName always opens the same file.
     */
    fun getSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * A getter, so the SharedPreferences is looked up again on each access instead of being held.
     */
    private val preferences get() = getSharedPreferences(_Application.context)

    /**
     * The elvis returns defValue when the stored string is null.
     */
    fun getExtraString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue
    /**
     * apply() returns at once and writes in the background.
     */
    fun setExtraString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getExtraInt(key: String, defValue: Int) = preferences.getInt(key, defValue)
    fun setExtraInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getExtraLong(key: String, defValue: Long) = preferences.getLong(key, defValue)
    fun setExtraLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun getExtraBoolean(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)
    fun setExtraBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getExtraFloat(key: String, defValue: Float) = preferences.getFloat(key, defValue)
    fun setExtraFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    /**
     * Stored as a JSON array string, such as "[0,1000,200,0]".
     */
    fun setExtraArrayList(key: String, value: ArrayList<Long>) = setExtraString(key, JSONArray(value).toString())
}
