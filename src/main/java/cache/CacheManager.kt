/*
 * Wraps one private preferences file behind a single lazily created instance reached through get.
 * put picks the typed setter from the value's runtime type, and the typed getters take defaults
 * from the caller.
 */
package cache

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * Persistent key-value store on SharedPreferences: login token and user id, request header
 * values, language, cached host list, drafts and small UI values such as the keyboard height.
 */
class CacheManager private constructor() {

    /**
     * Lazy, so the file is opened only after AppContextHolder.init has run.
     */
    private val prefs: SharedPreferences by lazy {
        AppContextHolder.app.getSharedPreferences("app_cache", Context.MODE_PRIVATE)
    }

    /**
     * Stores a String, Int, Long, Float or Boolean under key; any other value is stored as its
     * string form, and null removes the key.
     */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the value.
        editor.apply()
    }

    /**
     * The stored string, or an empty string when nothing is stored.
     */
    fun getString(key: String): String = getStringOrDefault(key, "")

    fun getStringOrDefault(key: String, def: String): String = prefs.getString(key, def) ?: def

    /**
     * Keys must be read with the type they were stored as; a Long written by put and read here
     * throws ClassCastException.
     */
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private val instance: CacheManager by lazy { CacheManager() }

        @JvmStatic
        fun get(): CacheManager = instance
    }
}
