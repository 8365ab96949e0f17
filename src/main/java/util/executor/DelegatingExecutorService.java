/*
 * ExecutorService that forwards every operation to one ThreadPoolExecutor and adds an
 * AutoCloseable close that shuts the pool down and blocks until it terminates. Submission,
 * invocation, shutdown and status calls pass straight through, so queueing, rejection and return
 * values follow ThreadPoolExecutor.
 */
package util.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService, AutoCloseable {
    /**
     * Ten seconds, which TimeUnit converts to 10000 milliseconds.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int activeCount;
    /**
     * Every state check and task call reads this pool, so its lifecycle is this object's
     * lifecycle.
     */
    public final ThreadPoolExecutor executor;

    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, timeUnit);
    }

    // Shuts down and waits for termination, re-asserting an interrupt received while waiting.
    @Override
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // An already terminated pool returns at once, so closing twice neither shuts down again
        // nor waits.
        if (threadPoolExecutor.isTerminated()) {
            return;
        }
        // After shutdown no new tasks are accepted, but queued ones still run while the loop
        // waits.
        shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (true) {
            if (terminated) {
                break;
            }
            try {
                // Waits in one-day slices and loops until termination is reported, so close does
                // not return while tasks remain.
                terminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow; later interrupts are absorbed
                // and waiting continues.
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The interrupt swallowed by the loop is restored on exit so the caller can still see it.
        if (interrupted) {
            Thread currentThread = Thread.currentThread();
            currentThread.interrupt();
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    /**
     * Returns the queued tasks that never started, as ThreadPoolExecutor reports them.
     */
    @Override
    public final List shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(collection);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.executor.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }
}
