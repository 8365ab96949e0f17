/*
 * Runnable that does one of two jobs, chosen by its constructor. After a swipe, it re-posts itself
 * on the view's animation frames while settling continues, then calls onDismiss from b only if the
 * dismiss flag was set. For a lifecycle registry, it delivers one event and ignores any later
 * runs.
 */
package app.dispatch

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.view.ViewTagStore
import com.google.android.material.behavior.SwipeDismissBehavior

class DispatchRunnable : Runnable {
    val kind: Int
    /**
     * For kind 0 this means "dismiss once settled"; for kind 1 it means "event already delivered".
     */
    var handled = false
    val first: Any
    val second: Any

    constructor(dismissBehavior: SwipeDismissBehavior<*>, view: View, dismiss: Boolean) {
        this.kind = 0
        this.second = dismissBehavior
        this.first = view
        this.handled = dismiss
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.kind = 1
        this.first = registry
        this.second = event
    }

    override fun run() {
        when (kind) {
            0 -> {
                val view = first as View
                val swipeDismissBehavior = second as SwipeDismissBehavior<*>
                val dragHelper = swipeDismissBehavior.a
                if (dragHelper != null && dragHelper.continueSettling()) {
                    val viewMap = ViewTagStore.viewMap
                    // Re-posts this same instance with its fields intact, so the check repeats on
                    // the next frame.
                    view.postOnAnimation(this)
                    return
                }
                if (this.handled) {
                    val onDismissListener = swipeDismissBehavior.b
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(view)
                        return
                    }
                    return
                }
                return
            }
            else -> {
                if (this.handled) {
                    return
                }
                (first as LifecycleRegistry).handleLifecycleEvent(second as Lifecycle.Event)
                // Set only after delivery, so every later run returns early.
                this.handled = true
            }
        }
    }
}
