/*
 * Executor whose mode picks where each Runnable goes: posted to a zzg built on a Looper, posted
 * through another object's c field, run on another Executor with failures logged, or dispatched
 * through a container reached from an Analytics.
 */
package app.executor;

import android.os.Looper;

import com.google.android.gms.internal.common.zzg;

import java.util.concurrent.Executor;

import app.dispatch8.Analytics;
import app.dispatch8.Container;
import app.dispatch8.StandingsClassification;

public final class DispatchingExecutor implements Executor {
    public final int mode;
    public final Object target;

    /**
     * The target must match the mode, a zzg for 0, lb.b_2 for 1, an Executor for 2 and an
     * Analytics for any other value, or execute throws ClassCastException.
     */
    public DispatchingExecutor(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public DispatchingExecutor(Looper looper) {
        this.mode = 0;
        this.target = new zzg(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((zzg) this.target).post(runnable);
                return;
            case 1:
                ((lb.b_2) this.target).c.post(runnable);
                return;
            case 2:
                ((Executor) this.target).execute(new WrappedRunnable(2, runnable));
                return;
            default:
                Container container = (Container) ((Analytics) this.target).container;
                StandingsClassification dispatcher = container.dispatcher;
                Container.ensureInitialized(dispatcher);
                dispatcher.dispatch(runnable);
                return;
        }
    }
}
