package androidx.room

import java.lang.ref.WeakReference

/**
 * Observer that forwards the notification to a delegate it holds only through a weak reference,
 * so that the delegate is not kept in memory.
 *
 * Once the delegate has been collected, the next notification removes this observer from [b].
 * @constructor Creates an observer that keeps a WeakReference to the given delegate.
 * @param delegate The delegate to notify.
 */
class p_2(
    @JvmField val b: q_2,
    delegate: d_2
) : n(delegate.a) {

    /**
     * It observes the same tables as its delegate.
     */
    @JvmField
    val c: WeakReference<n> = WeakReference<n>(delegate)

    /**
     * Called when one of the observed tables is invalidated in the database.
     *
     * @param tables A set of invalidated tables.
     */
    override fun a(tables: Set<String>) {
        val observer = c.get()
        if (observer == null) {
            // The delegate has been collected, so this wrapper removes itself from b and does not
            // forward any more.
            b.c(this)
        } else {
            observer.a(tables)
        }
    }
}
