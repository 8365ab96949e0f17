/*
 * Runnable wrapper whose mode decides what surrounds the task: setting the Android thread priority
 * to 0 or 10 first, plain delegation, catching and logging any Exception, or counting down
 * Executor2's active tasks. Only mode 1 forwards toString to the task.
 */
package app.executor;

import h20.WidgetRefresher;

import java.util.logging.Level;

import ue0.Executor2;

public final class WrappedRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public WrappedRunnable(int i, Runnable runnable) {
        this.mode = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Priority 0 is the platform default; Process.setThreadPriority(int) applies it to
                // the thread that calls run.
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
            case 1:
                this.task.run();
                return;
            case 2:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    // The exception is logged and swallowed, so the caller sees a normal return;
                    // Errors are not caught.
                    WidgetRefresher.logError(e, "Executor", "Background execution failure.");
                    return;
                }
            // Each run decrements Executor2.activeTasks exactly once, below on success or in the
            // finally after a throw, which is logged at SEVERE and rethrown. With activeTasks at
            // 2, the first task to finish leaves 1 and the second reaches 0 and clears executor
            // and handle.
            case 3:
                try {
                    this.task.run();
                } catch (Throwable th) {
                    try {
                        Executor2.logger.log(Level.SEVERE, "Task threw exception", th);
                        throw th;
                    } finally {
                        // Shuts the shared executor down once the last running task is done.
                        synchronized (Executor2.class) {
                            if (--Executor2.activeTasks == 0) {
                                Executor2.executor.shutdown();
                                Executor2.executor = null;
                                Executor2.handle = null;
                            }
                        }
                    }
                }
                synchronized (Executor2.class) {
                    if (--Executor2.activeTasks == 0) {
                        Executor2.executor.shutdown();
                        Executor2.executor = null;
                        Executor2.handle = null;
                    }
                }
                return;
            default:
                // Priority 10 is the platform background priority.
                android.os.Process.setThreadPriority(10);
                this.task.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
