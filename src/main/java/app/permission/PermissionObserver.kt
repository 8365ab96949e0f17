/*
 * Reacts to lifecycle events in one of three modes chosen by kind, with target and data cast
 * differently in each mode. Kinds 0 and 1 wait for the event stored in target, then re-check the
 * permission states held in data. States that are already Granted are skipped, so only the
 * remaining statuses are read again. Any other kind waits for ON_CREATE and then updates an f.d0_2
 * using its activity.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PermissionObserver: LifecycleEventObserver {
    val kind: Int
    val target: Any?
    val data: Any?
    constructor(
        kind: Int,
        target: Any?,
        data: Any?

    ) {
        this.kind = kind
        this.target = target
        this.data = data
    }



    override fun onStateChanged(source: LifecycleOwner, events: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val event = target as Lifecycle.Event
                val state = data as PermissionState
                if (events == event && state.status != Granted) {
                    state.refreshStatus()
                }
            }
            1 -> {
                val event = target as Lifecycle.Event
                val states = data as List<PermissionState>
                if (events == event) {
                    for (state in states) {
                        if (state.status != Granted) {
                            state.refreshStatus()
                        }
                    }
                }
            }
            else -> {
                val dispatcher = target as f.d0_2
                val activity = data as f.o
                if (events == Lifecycle.Event.ON_CREATE) {
                    // Runs only on ON_CREATE; e is set from the activity before d runs with the
                    // dispatcher's own g.
                    dispatcher.e = f.j_2.a(activity)
                    dispatcher.d(dispatcher.g)
                }
            }
        }

    }
}
