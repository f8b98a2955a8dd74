/*
 * Owns one fixed thread pool for background work. init may replace it with a pool of a new size,
 * and execute creates a default pool on first use if init never ran.
 */
package runner

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Size of the background pool; by default one thread per processor, at least two.
 */
class TaskConfig(val poolSize: Int = maxOf(2, Runtime.getRuntime().availableProcessors()))

/**
 * The app's background executor, set up at app start from a TaskConfig.
 */
object TaskRunner {
    private var executor: ExecutorService? = null

    fun init(config: TaskConfig) {
        // shutdown lets tasks already queued on the old pool finish, while new work goes to the
        // replacement.
        executor?.shutdown()
        executor = Executors.newFixedThreadPool(config.poolSize)
    }

    /**
     * Runs work on the pool (set up with the default config if init was not called yet).
     */
    fun execute(work: Runnable) {
        // The default size is maxOf(2, processors), so a one-core device gets 2 threads and an
        // eight-core device gets 8.
        val pool = executor ?: Executors.newFixedThreadPool(TaskConfig().poolSize).also { executor = it }
        pool.execute(work)
    }
}
