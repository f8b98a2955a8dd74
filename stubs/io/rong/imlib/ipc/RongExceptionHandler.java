// Stand-in for RongCloud IMLib's io.rong.imlib.ipc.RongExceptionHandler: logs an uncaught exception, then hands it to
// the handler that was installed before.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public RongExceptionHandler(Context context) {
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("RongExceptionHandler", "uncaught exception in " + thread.getName(), throwable);
        if (previous != null && previous != this) previous.uncaughtException(thread, throwable);
    }
}
