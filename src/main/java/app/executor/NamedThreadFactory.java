/*
 * Thread factory whose mode fixes how threads are named, with the delegate and name fields
 * changing type per mode. Mode 0 gives every thread the same name and runs tasks through
 * WrappedRunnable mode 0; mode 1 appends a counter starting at 1 to a fixed prefix; mode 2 makes
 * bare Threads named "AdWorker(name) #n".
 */
package app.executor;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import ec.b_2;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final Object delegate;
    public final Serializable name;

    /**
     * Only 2 gets a counter here; any other value stores a default factory and the String name,
     * which mode 1 cannot use because it casts name to AtomicInteger.
     */
    public NamedThreadFactory(String str, int i) {
        this.mode = i;
        switch (i) {
            case 2:
                this.name = str;
                this.delegate = new AtomicInteger(1);
                return;
            default:
                this.delegate = Executors.defaultThreadFactory();
                this.name = str;
                return;
        }
    }

    public NamedThreadFactory(b_2 billingClient) {
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.name = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread newThread = ((ThreadFactory) this.delegate).newThread(new WrappedRunnable(0, runnable));
                newThread.setName((String) this.name);
                return newThread;
            case 1:
                AtomicInteger atomicInteger = (AtomicInteger) this.name;
                Thread newThread2 = ((ThreadFactory) this.delegate).newThread(runnable);
                newThread2.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread2;
            default:
                // getAndIncrement starts at 1, so with name "x" the first thread is "AdWorker(x)
                // #1" and the next "AdWorker(x) #2".
                int andIncrement = ((AtomicInteger) this.delegate).getAndIncrement();
                String str = (String) this.name;
                int capacity = kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2.h(12, String.valueOf(andIncrement).length(), str);
                return new Thread(runnable, new StringBuilder(capacity).append("AdWorker(").append(str).append(") #").append(andIncrement).toString());
        }
    }
}
