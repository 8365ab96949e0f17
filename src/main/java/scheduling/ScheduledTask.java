package scheduling;

import android.os.Handler;

import app.util7.SafeRunnable;
import app.util7.SafetyUtil;
import app.util7.WeakSafeRunnable;

/**
 * The in-app SDK's one-shot timer: runs its task on the handler after a delay. While a run is
 * scheduled, {@link #pending} holds it; it stays set while the task runs, and the task (or
 * another caller) clears it with {@link #cancel()}.
 */
public final class ScheduledTask {
    public final Handler handler;
    public final SafeRunnable task;
    public WeakSafeRunnable pending;

    public ScheduledTask(Handler handler, SafeRunnable task) {
        this.handler = handler;
        this.task = task;
    }

    /** Replaces any scheduled run by one after delay milliseconds. */
    public void schedule(long delay) {
        cancel();
        pending = new WeakSafeRunnable(task);
        SafetyUtil.runAfterDelay(delay, handler, pending);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
