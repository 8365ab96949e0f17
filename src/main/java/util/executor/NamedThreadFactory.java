/*
 * Creates worker threads whose runnables are wrapped in a Job that receives this factory, naming
 * each with a fixed prefix, the factory's name and a per-factory counter.
 */
package util.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.Job;

import threads.WorkerThread;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;
    public final PriorityThreadFactory parentFactory;
    public final ThreadPolicy threadType;
    /**
     * Atomic, so concurrent newThread calls still get distinct numbers, starting at 0.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(PriorityThreadFactory parentFactory, String name, boolean daemon) {
        this.parentFactory = parentFactory;
        this.name = name;
        this.threadType = ThreadPolicy.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable wrapped = new Job(this, runnable, false, 3);
        // Only dereferences the parent, so a null parent throws NullPointerException; the thread
        // itself is built here, not by the parent.
        this.parentFactory.getClass();
        Thread thread = new WorkerThread(1, wrapped);
        thread.setName("glide-" + this.name + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
