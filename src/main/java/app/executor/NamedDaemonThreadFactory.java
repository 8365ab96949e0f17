/*
 * Thread factory with two naming schemes over the platform default factory. The String constructor
 * gives mode 0, which names threads name[0], name[1] and so on and runs each task through
 * WrappedRunnable mode 0; the no-arg constructor gives mode 1, with a fixed name, numbering from 1
 * and daemon threads.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int mode;
    public final AtomicInteger counter;
    public final String name;
    public final ThreadFactory delegate;

    public NamedDaemonThreadFactory(String str) {
        this.mode = 0;
        this.counter = new AtomicInteger();
        this.delegate = Executors.defaultThreadFactory();
        this.name = str;
    }

    public NamedDaemonThreadFactory() {
        this.mode = 1;
        ThreadFactory factory = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger();
        this.name = "okhttp-dispatch";
        this.delegate = factory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread newThread = this.delegate.newThread(new WrappedRunnable(0, runnable));
                int andIncrement = this.counter.getAndIncrement();
                String name = this.name;
                // Capacity is the exact result length: for name "io" and index 12 it is 2 + 1 + 2
                // + 1 = 6, matching "io[12]".
                StringBuilder builder = new StringBuilder(name.length() + 1 + String.valueOf(andIncrement).length() + 1);
                builder.append(name);
                builder.append("[");
                builder.append(andIncrement);
                builder.append("]");
                newThread.setName(builder.toString());
                return newThread;
            default:
                Thread newThread2 = this.delegate.newThread(runnable);
                // The new handler is built around whatever handler the thread from the delegate
                // already had.
                newThread2.setUncaughtExceptionHandler(new sc0.d_2(newThread2.getUncaughtExceptionHandler()));
                // A SecurityException skips the remaining setters without any report, so the
                // thread can come back without daemon status, name or cleared class loader, yet it
                // is still returned.
                try {
                    newThread2.setDaemon(true);
                    newThread2.setName(this.name + "-" + this.counter.incrementAndGet());
                    newThread2.setContextClassLoader(null);
                } catch (SecurityException unused) {
                }
                return newThread2;
        }
    }
}
