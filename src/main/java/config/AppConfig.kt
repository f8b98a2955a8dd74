/*
 * Holds the IM app key and hands out ids for new local rows from one atomic counter shared by
 * every caller.
 */
package config

import java.util.concurrent.atomic.AtomicLong

/**
 * App-wide settings: the IM app key and the generator of primary keys for new local rows
 * (wallets, contacts).
 */
object AppConfig {
    private const val RONG_APP_KEY = "YOUR_RONG_APP_KEY"

    private val lastId = AtomicLong(0)

    @JvmStatic
    fun getRongAppKey(): String = RONG_APP_KEY

    /**
     * A new id, increasing and unique across restarts (based on the current time in ms).
     */
    fun newId(): Long {
        // Retries until the compare-and-set wins, so two threads never get the same id; two calls
        // in the same millisecond 1000 give 1000 and 1001.
        while (true) {
            val last = lastId.get()
            val next = maxOf(System.currentTimeMillis(), last + 1)
            if (lastId.compareAndSet(last, next)) return next
        }
    }
}
