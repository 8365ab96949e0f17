package app.ui4

import android.view.View
import java.lang.ref.WeakReference

/** Holds a weak reference to the container view. */
class ContainerRef(containerView: View) {
    /**
     * Weak, so holding this object does not keep the view from being garbage-collected.
     */
    val containerRef = WeakReference(containerView)
}
