/*
 * Keeps one AppLauncher per tag in a static map while it has a run pending, so of(tag) returns the
 * same instance and start() can drop its earlier post. The entry is removed when the run fires or
 * on cancel, after which of(tag) builds a fresh instance with no delay, task or owner. All posting
 * goes through the main looper, so actions run on the main thread.
 */
package launcher

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A delayed task kept under a tag. Scheduling a tag again replaces its pending run (so repeated
 * calls debounce); the run is dropped when the attached activity or fragment is destroyed or
 * when cancel() is called.
 */
class AppLauncher private constructor(val tag: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var owner: LifecycleOwner? = null
    private var delayMs: Long = 0
    private var action: (() -> Unit)? = null
    private var pending: Runnable? = null

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    fun attach(owner: LifecycleOwner): AppLauncher {
        // Moves the destroy observer off the previous owner, so only the latest owner can cancel.
        this.owner?.lifecycle?.removeObserver(observer)
        this.owner = owner
        owner.lifecycle.addObserver(observer)
        return this
    }

    fun delay(ms: Long): AppLauncher {
        delayMs = ms
        return this
    }

    fun task(action: () -> Unit): AppLauncher {
        this.action = action
        return this
    }

    /**
     * Posts the task after the delay, replacing a run of this tag that has not happened yet.
     */
    fun start() {
        pending?.let { handler.removeCallbacks(it) }
        val run = action ?: return
        val runnable = Runnable {
            // State is cleared before run(), so the action can schedule the same tag again.
            pending = null
            tasks.remove(tag)
            owner?.lifecycle?.removeObserver(observer)
            run()
        }
        pending = runnable
        tasks[tag] = this
        handler.postDelayed(runnable, delayMs)
    }

    /**
     * Shortcut for attach(owner).delay(ms).task(action).start().
     */
    fun launch(owner: LifecycleOwner, ms: Long, action: () -> Unit) {
        // Called twice on the same of(tag) instance 200 ms apart with ms 300, only the second post
        // runs, 500 ms after the first call.
        attach(owner).delay(ms).task(action).start()
    }

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
        owner?.lifecycle?.removeObserver(observer)
        owner = null
        tasks.remove(tag)
    }

    companion object {
        private val tasks = HashMap<String, AppLauncher>()

        /**
         * The task registered under tag, or a new one for it.
         */
        @JvmStatic
        fun of(tag: String): AppLauncher = tasks[tag] ?: AppLauncher(tag)
    }
}
