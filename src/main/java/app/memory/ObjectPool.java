/*
 * Pool whose queue receives released PooledEntry objects; release is synchronized on the pool.
 */
package app.memory;

import app.cacheutil.CacheUtil;
import app.requests.PooledEntry;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque queue;

    /**
     * Kind 1 creates the deque with a starting capacity of 0; every other kind uses ArrayDeque's
     * default capacity.
     */
    public ObjectPool(int kind) {
        switch (kind) {
            case 1:
                char[] chars = CacheUtil.chars;
                this.queue = new ArrayDeque(0);
                return;
            default:
                this.queue = new ArrayDeque();
                return;
        }
    }

    public synchronized void release(PooledEntry entry) {
        // Both fields are cleared before the entry is queued, so a pooled entry no longer refers
        // to its last owner or payload.
        entry.owner = null;
        entry.payload = null;
        this.queue.offer(entry);
    }
}
