/*
 * Reads and writes small flags in one private preferences file, opened lazily on first use. Every
 * write uses apply, so it is saved in the background but visible to later reads at once. Keys
 * carry a prefix per kind of flag, and per-wallet or per-user keys append the id, e.g.
 * "switch_checked_12".
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * SharedPreferences-backed flags: per-wallet small-asset filter switch, the reward switch of the
 * feature editor, the log switch and the last-read timestamps of ticket lists.
 */
object AppPrefs {
    private val prefs: SharedPreferences by lazy {
        AppContextHolder.app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /**
     * A wallet with no stored value reads as off.
     */
    fun isSwitchChecked(walletId: Long): Boolean = prefs.getBoolean("switch_checked_$walletId", false)

    fun setSwitchChecked(checked: Boolean, walletId: Long) {
        prefs.edit().putBoolean("switch_checked_$walletId", checked).apply()
    }

    fun isRewardEnabled(): Boolean = prefs.getBoolean("reward_enabled", false)

    fun setRewardEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("reward_enabled", enabled).apply()
    }

    /**
     * The log switch reads as off until it is set.
     */
    var isLogOpen: Boolean
        get() = prefs.getBoolean("log_open", false)
        set(value) = prefs.edit().putBoolean("log_open", value).apply()

    /**
     * The timestamp saved under key by saveTimestamp, or null when none was saved.
     */
    fun getLong(key: String): Long? = if (prefs.contains("timestamp_$key")) prefs.getLong("timestamp_$key", 0) else null

    /**
     * Writes under the same "timestamp_" prefix that getLong reads, so getLong(userId) returns
     * this time.
     */
    fun saveTimestamp(userId: String, time: Long) {
        prefs.edit().putLong("timestamp_$userId", time).apply()
    }
}
