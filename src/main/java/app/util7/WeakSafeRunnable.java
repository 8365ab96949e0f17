/*
 * Holds its target SafeRunnable only weakly, so a delayed post does not keep the target alive. If
 * the target has been collected by the time this runs, it only logs.
 */
package app.util7;

import java.lang.ref.WeakReference;

import logging.Logger;

public final class WeakSafeRunnable extends SafeRunnable {
    public final WeakReference<SafeRunnable> runnableRef;

    public WeakSafeRunnable(SafeRunnable safeRunnable) {
        this.runnableRef = new WeakReference<>(safeRunnable);
    }

    @Override
    public final void doWork() {
        SafeRunnable safeRunnable = this.runnableRef.get();
        if (safeRunnable == null) {
            Logger.log(4000, "SafetyUtil", null, "WeakSafeRunnable run, instance null");
        } else {
            // Calls run rather than doWork, so the target's own exception logging and latch
            // countdown also happen.
            safeRunnable.run();
        }
    }
}
