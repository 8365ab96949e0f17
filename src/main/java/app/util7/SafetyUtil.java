/*
 * Runs SafeRunnable work on the main thread, on a given Handler, or on a shared background pool,
 * and reports failures through logError instead of throwing. The main looper and its handler are
 * captured once at class load. runOnMainThread compares the current looper with them to decide
 * whether to run inline or post. runAfterDelay posts a WeakSafeRunnable, so its target may be
 * garbage collected before the delay ends.
 */
package app.util7;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public abstract class SafetyUtil {
    public static final ThreadPoolExecutor backgroundExecutor;
    public static final Handler MAIN_HANDLER;
    public static final Looper MAIN_LOOPER;

    static {
        Looper mainLooper = Looper.getMainLooper();
        MAIN_LOOPER = mainLooper;
        MAIN_HANDLER = new Handler(mainLooper);
        // Core size is max(3, cpus) + 1, and the maximum is twice that plus one. With 8 cpus that
        // gives a core of 9 and a maximum of 19; with 2 cpus, 4 and 9.
        int poolSize = Math.max(3, Runtime.getRuntime().availableProcessors()) + 1;
        // Idle threads above core stop after one second. Threads beyond core start only once the
        // 128-slot queue is full. When both are full, AbortPolicy throws
        // RejectedExecutionException, which runInBackground catches.
        backgroundExecutor = new ThreadPoolExecutor(poolSize, (poolSize * 2) + 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(128), new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * When z is false, the exception is dropped and only the message is logged. When z is true, it
     * is wrapped as the cause of a new Error.
     */
    public static final void logError(int i, String message, Exception exception, boolean z) {
        Error error;
        if (!z) {
            error = null;
        } else {
            error = new Error(message, exception);
        }
        Logger.log(i, "SafetyUtil", error, message);
    }

    public static final void assertMainThread() {
        if (Looper.myLooper() != MAIN_LOOPER) {
            // Only logs at level 0 and never throws, so the caller carries on off the main thread.
            logError(0, "Called on non-main thread", null, false);
        }
    }

    public static final void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.log(2000, "SafetyUtil", e, "Error closing");
        }
    }

    public static final boolean runAfterDelay(long j, Handler handler, WeakSafeRunnable weakSafeRunnable) {
        if (handler == null) {
            logError(1000, "RunAfterDelay exception", new NullPointerException("null handler"), true);
            return false;
        }
        if (weakSafeRunnable == null) {
            logError(2000, "RunAfterDelay exception", new NullPointerException("null weakSafeRunnable"), true);
            return false;
        }
        // postDelayed returns false when the handler's looper is quitting; the task is then
        // dropped and false is returned.
        if (!handler.postDelayed(weakSafeRunnable, j)) {
            logError(1000, "RunAfterDelay exception", new IllegalThreadStateException("postDelayed rejected"), true);
            return false;
        }
        return true;
    }

    public static final boolean runOnHandler(Handler handler, SafeRunnable safeRunnable) {
        if (handler == null) {
            logError(1000, "RunAsyncOnHandler exception", new NullPointerException("null handler"), true);
            return false;
        }
        if (!handler.post(safeRunnable)) {
            logError(1000, "RunAsyncOnHandler exception", new IllegalThreadStateException("post rejected"), true);
            return false;
        }
        return true;
    }

    /**
     * Returns false when the pool rejects the task, in which case the task never runs and its
     * latch is never counted down.
     */
    public static final boolean runInBackground(SafeRunnable safeRunnable) {
        try {
            backgroundExecutor.execute(safeRunnable);
            return true;
        } catch (RejectedExecutionException e) {
            logError(1000, "RunInBackground exception", e, true);
            return false;
        }
    }

    public static final void runOnMainThread(SafeRunnable safeRunnable) {
        if (Looper.myLooper() == MAIN_LOOPER) {
            // On the main thread the runnable finishes before this method returns. Otherwise it is
            // posted, and the boolean from runOnHandler is ignored.
            safeRunnable.run();
        } else {
            runOnHandler(MAIN_HANDLER, safeRunnable);
        }
    }
}
