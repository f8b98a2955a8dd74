/*
 * Counts down on the main looper: ticker reschedules itself until the end time passes, then runs
 * the task. Live timers are kept in a static map by tag, so of() returns the running instance, and
 * start() on it resets its end time. A timer is entered in the map only by start(), and leaves it
 * on finish or cancel.
 */
package task

import android.os.Handler
import android.os.Looper

/**
 * A countdown kept under a tag, run on the main thread: every interval it reports the time left
 * (onTick), and when the total time is used up it runs its task. Starting a tag again restarts
 * its countdown; cancel() stops it without running the task.
 */
class TaskTimer private constructor(val tag: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var totalMs: Long = 0
    private var intervalMs: Long = 1000L
    private var tickAction: (Long) -> Unit = {}
    private var finishAction: () -> Unit = {}
    /**
     * Absolute end time in wall-clock milliseconds, so remaining time is measured afresh on each
     * tick instead of counted.
     */
    private var endAt: Long = 0

    private val ticker = object : Runnable {
        override fun run() {
            val remaining = endAt - System.currentTimeMillis()
            if (remaining <= 0) {
                // The timer leaves the map before the task runs, so the task may start a fresh
                // timer under the same tag.
                timers.remove(tag)
                finishAction()
                return
            }
            tickAction(remaining)
            // The last wait is shortened to the time left: with a 1000 ms interval and 300 ms
            // left, the next run comes after 300 ms.
            handler.postDelayed(this, minOf(intervalMs, remaining))
        }
    }

    fun totalTime(ms: Long): TaskTimer {
        totalMs = ms
        return this
    }

    fun interval(ms: Long): TaskTimer {
        intervalMs = ms
        return this
    }

    fun onTick(action: (remaining: Long) -> Unit): TaskTimer {
        tickAction = action
        return this
    }

    fun task(action: () -> Unit): TaskTimer {
        finishAction = action
        return this
    }

    fun start() {
        // Drops a pending tick, so a restart never leaves two tickers running.
        handler.removeCallbacks(ticker)
        endAt = System.currentTimeMillis() + totalMs
        timers[tag] = this
        handler.post(ticker)
    }

    fun cancel() {
        handler.removeCallbacks(ticker)
        timers.remove(tag)
    }

    companion object {
        /**
         * Holds only started timers, so of() creates a new instance for a tag that has finished or
         * been cancelled.
         */
        private val timers = HashMap<String, TaskTimer>()

        /** The timer of this tag: the one counting down, or a new one. */
        fun of(tag: String): TaskTimer = timers[tag] ?: TaskTimer(tag)
    }
}
