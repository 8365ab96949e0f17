/*
 * Holds one process-wide AtomicInteger, starting at 1, for drawing ids safely from any thread.
 */
package analytics.tracking;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdSequence {
    public static final AtomicInteger nextId = new AtomicInteger(1);
}
