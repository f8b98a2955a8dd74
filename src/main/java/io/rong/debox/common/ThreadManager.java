/*
 * One single-thread executor for the process, created with the class, so queued tasks run in
 * submission order and never in parallel.
 */
package io.rong.debox.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another on a single worker thread.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService workExecutor = Executors.newSingleThreadExecutor();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void runOnWorkThread(Runnable runnable) {
        // A task queues behind any still running, so one long task delays all later ones.
        workExecutor.execute(runnable);
    }
}
