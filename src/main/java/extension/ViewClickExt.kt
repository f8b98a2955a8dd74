/*
 * Adds a throttled click helper for any View; each onClick call creates its own timer, so
 * throttling is per listener.
 */
package extension

import android.view.View

/** Shortest gap between two accepted taps on one view; taps arriving closer together are dropped. */
private const val CLICK_INTERVAL = 500L

/**
 * Sets a click listener that runs [action] once per tap and drops repeat taps that arrive within
 * [CLICK_INTERVAL] of the last accepted one on this view.
 */
fun View.onClick(action: () -> Unit) {
    // Captured by this listener only; starting at zero lets the first tap through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < CLICK_INTERVAL) return@setOnClickListener
        lastClickTime = now
        action()
    }
}
