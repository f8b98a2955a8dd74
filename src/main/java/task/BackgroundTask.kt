/*
 * Runs work on TaskRunner's pool, then posts its result to onResult on the main thread, so it can
 * be called from any thread.
 */
package task

import android.os.Handler
import android.os.Looper
import runner.TaskRunner

/**
 * Runs work on the background pool and hands its result to onResult on the main thread.
 */
class BackgroundTask<T> {
    fun execute(work: () -> T, onResult: (T) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        TaskRunner.execute {
            val result = work()
            handler.post { onResult(result) }
        }
    }
}
