/*
 * Process-wide holder of unread counts keyed by conversation target id, reached through the static
 * get(); a ConcurrentHashMap lets any thread read and update it.
 */
package io.rong.debox.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * Unread message counts of the user's conversations, by target id, as the app last saw them.
 */
class ImUnReadManager {

    companion object {
        private val instance = ImUnReadManager()

        @JvmStatic
        fun get(): ImUnReadManager = instance
    }

    private val counts = ConcurrentHashMap<String, Int>()

    /**
     * A null id or an unknown id counts as 0.
     */
    fun get(targetId: String?): Int = if (targetId == null) 0 else counts[targetId] ?: 0

    fun put(targetId: String?, count: Int) {
        if (targetId != null) counts[targetId] = count
    }

    fun clear() {
        counts.clear()
    }
}
