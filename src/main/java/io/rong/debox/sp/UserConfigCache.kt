/*
 * Stores each user's notification preferences in one private SharedPreferences file, with keys
 * made of the user id plus a fixed suffix. Writes use apply, so they reach disk asynchronously,
 * but later reads see them at once.
 */
package io.rong.debox.sp

import android.content.Context
import io.rong.debox.model.QuietHours

/**
 * Each IM user's notification settings, kept in shared preferences: new-message reminders, the
 * do-not-disturb flag and the quiet hours.
 */
class UserConfigCache(context: Context) {

    private val prefs = context.getSharedPreferences("im_user_config", Context.MODE_PRIVATE)

    fun setNewMessageRemind(userId: String?, remind: Boolean) {
        // A null userId becomes the text null in the key, so all calls with a null id share one
        // set of keys.
        prefs.edit().putBoolean("$userId$REMIND", remind).apply()
    }

    /** Null when nothing is stored for the user. */
    fun getNewMessageRemind(userId: String?): Boolean? =
        if (prefs.contains("$userId$REMIND")) prefs.getBoolean("$userId$REMIND", true) else null

    fun setNotifiDonotDistrabStatus(userId: String?, status: Boolean) {
        prefs.edit().putBoolean("$userId$DO_NOT_DISTURB", status).apply()
    }

    /**
     * Returns false when nothing is stored.
     */
    fun getNotifiDonotDistrabStatus(userId: String?): Boolean = prefs.getBoolean("$userId$DO_NOT_DISTURB", false)

    fun setNotifiQuietHours(userId: String?, startTime: String?, spanMinutes: Int) {
        prefs.edit()
            .putString("$userId$QUIET_START", startTime)
            .putInt("$userId$QUIET_SPAN", spanMinutes)
            .apply()
    }

    /**
     * Unset values come back as an empty start time and a span of 0.
     */
    fun getNotifiQUietHours(userId: String?): QuietHours =
        QuietHours(prefs.getString("$userId$QUIET_START", "").orEmpty(), prefs.getInt("$userId$QUIET_SPAN", 0))

    private companion object {
        // Example: user 42 stores its reminder flag under the key 42_new_message_remind.
        const val REMIND = "_new_message_remind"
        const val DO_NOT_DISTURB = "_do_not_disturb"
        const val QUIET_START = "_quiet_start"
        const val QUIET_SPAN = "_quiet_span"
    }
}
