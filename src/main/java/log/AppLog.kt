/*
 * Forwards each level to logcat only while enabled is set; a null tag becomes AppLog and a null
 * message prints as "null".
 */
package log

import android.util.Log

/**
 * Logcat logger that the admin screen can switch off and on.
 */
object AppLog {
    private const val DEFAULT_TAG = "AppLog"

    /**
     * Volatile, so a switch made on one thread is seen by loggers on others.
     */
    @Volatile
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun e(tag: String?, msg: String?) {
        if (enabled) Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }

    fun w(tag: String?, msg: String?) {
        if (enabled) Log.w(tag ?: DEFAULT_TAG, msg.toString())
    }

    fun i(tag: String?, msg: String?) {
        if (enabled) Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    fun log(tag: String?, msg: String?) {
        if (enabled) Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    fun log(msg: String?) = log(DEFAULT_TAG, msg)
}
