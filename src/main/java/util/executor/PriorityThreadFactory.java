/*
 * Thread factory that wraps each runnable unchanged in a new WorkerThread built with the constant
 * 1.
 */
package util.executor;

import java.util.concurrent.ThreadFactory;

import threads.WorkerThread;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(1, runnable);
    }
}
