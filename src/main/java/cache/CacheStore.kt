/*
 * Keeps values in one in-memory map for the life of the process, so nothing survives a restart.
 */
package cache

/**
 * Process-memory hand-off between screens for values too large or not serializable for Intent
 * extras (selected asset, contact address, DApp items, gas list, chain list, message list, admin
 * data). The receiving screen reads and usually removes the entry.
 */
object CacheStore {
    private val values = HashMap<String, Any?>()

    /**
     * A put under an existing key replaces the earlier value.
     */
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    /**
     * Returns null both for a missing key and for a stored null; contains tells the two apart.
     */
    fun get(key: String): Any? = values[key]

    /**
     * The String stored under key; empty when there is none.
     */
    fun getString(key: String): String = values[key] as? String ?: ""

    fun contains(key: String): Boolean = values.containsKey(key)

    fun remove(key: String) {
        values.remove(key)
    }

    /**
     * Drops every entry: the app's general cache, emptied at start, after the guide and from the
     * admin screen's clear-cache button. Settings and the login live in CacheManager and stay.
     */
    fun clear() {
        values.clear()
    }
}
