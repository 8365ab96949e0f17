/*
 * Dispose handle with two behaviours chosen by kind. Kind 0 removes a Runnable from a
 * HandlerDispatcher's handler. Any other kind detaches a listener from the shared file observer
 * registered under a string key. This second path runs under SharedFileObserver.lock while it
 * reads and changes the shared observers map, so the lookup, listener removal and possible stop
 * happen together.
 */
package app.async.tasks;

import androidx.room.g_2;

import app.coroutinecore.DisposableHandle;
import app.fileobserver.SharedFileObserver;

import java.util.LinkedHashMap;

public final class Disposable implements DisposableHandle {
    public final int kind;
    public final Object target;
    public final Object value;

    public Disposable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((HandlerDispatcher) this.target).handler.removeCallbacks((Runnable) this.value);
                return;
            default:
                // For this branch, target must be the observer key string and value the listener;
                // any other types make these casts throw ClassCastException.
                String str = (String) this.target;
                g_2 callback = (g_2) this.value;
                synchronized (SharedFileObserver.lock) {
                    LinkedHashMap linkedHashMap = SharedFileObserver.observers;
                    SharedFileObserver observer = (SharedFileObserver) linkedHashMap.get(str);
                    // A key with no registered observer is skipped and nothing is removed.
                    if (observer != null) {
                        observer.listeners.remove(callback);
                        // Stop watching once the last listener is gone.
                        if (observer.listeners.isEmpty()) {
                            // The map entry is dropped before stopWatching, so any later lookup
                            // under this key finds no observer.
                            linkedHashMap.remove(str);
                            observer.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
