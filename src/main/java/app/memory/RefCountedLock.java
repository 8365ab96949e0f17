/*
 * Pairs a ReentrantLock with a count field that callers update themselves; nothing here changes
 * count.
 */
package app.memory;

import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedLock {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
