/*
 * Polls [done] every 10 ms while idling the main looper, for at most 10 000 ms, then asserts it so
 * a stuck wait fails.
 */
package io.rong.debox

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for at most ten seconds; the chat tests' one wait. */
internal fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
