// Stand-in for RongCloud IMLib's io.rong.imlib.common.ExecutorFactory: the SDK's background work executor.
package io.rong.imlib.common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();
    private final ExecutorService work = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-work");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public Executor getWorkExecutor() {
        return work;
    }
}
