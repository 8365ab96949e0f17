/*
 * Values given to i are queued, and only the queue's head is passed to super.i. Each k call passes
 * its value to super.k, removes the head, then passes the new head to super.i. So k marks the
 * current value as done.
 */
package app.livedata;

import androidx.lifecycle.k0_2;

import java.util.LinkedList;

// Queues incoming values and hands them on one at a time.
public class SerialLiveData<T> extends k0_2<T> {
    public final LinkedList<T> queue = new LinkedList<>();

    @Override
    public void i(T v) {
        synchronized (this.queue) {
            this.queue.add(v);
            // A size of 1 means the queue was empty before this add, so the value goes out at
            // once; otherwise it waits until k removes the values ahead of it.
            if (this.queue.size() == 1) {
                super.i(v);
            }
        }
    }

    @Override
    public void k(T v) {
        // super.k runs outside the lock and before the head is removed.
        super.k(v);
        synchronized (this.queue) {
            this.queue.pollFirst();
            T itemToDeliver = this.queue.peekFirst();
            // A null left at the head stops forwarding, because peekFirst returns null for it just
            // as for an empty queue.
            if (itemToDeliver != null) {
                super.i(itemToDeliver);
            }
        }
    }
}
