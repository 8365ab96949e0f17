/*
 * Registers a lifecycle observer and returns the object that holds it. Each invoke calls
 * addObserver first, then wraps lifecycle and observer in an ObserverDisposable with mode 0 for
 * kind 0 and mode 1 for any other kind.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ObserverDisposableLambda: Lambda<Any?>, Function1<r1.a0_2, Any?> {
    val lifecycle: Lifecycle
    val observer: LifecycleEventObserver
    val kind: Int
    constructor(
        lifecycle: Lifecycle,
        observer: LifecycleEventObserver,
        kind: Int

    ) : super(1) {
        this.lifecycle = lifecycle
        this.observer = observer
        this.kind = kind
    }



    override fun invoke(scope: r1.a0_2): Any? {
        lifecycle.addObserver(observer)
        return ObserverDisposable(lifecycle, observer, if (kind == 0) 0 else 1)
    }
}
