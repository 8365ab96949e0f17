/*
 * Lifecycle observer that maps each Lifecycle.Event to one of seven callbacks supplied at
 * construction. The six concrete events call their no-argument function. ON_ANY instead reads the
 * owner held in a MutableState and passes that owner's current Lifecycle.State to onAnyEvent. Any
 * other value throws.
 */
package app.placeholder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.sorting.UnexpectedResultException;
import app.runtime.MutableState;

/**
 * Forwards each lifecycle event to its callback; ON_ANY passes the current lifecycle state.
 */
public final class LifecycleCallbacks implements LifecycleEventObserver {
    public final Function0 onStop;
    public final Function0 onResume;
    public final Function0 onDestroy;
    public final Function0 onPause;
    /**
     * Read on each ON_ANY event, so the owner can be swapped through the state without registering
     * again; its value must be a LifecycleOwner or the cast fails.
     */
    public final MutableState lifecycleOwner;
    public final Function0 onStart;
    public final Function0 onCreate;
    public final Function1 onAnyEvent;

    public LifecycleCallbacks (
            Function0 $onCreate,
            Function0 $onStart,
            Function0 $onResume,
            Function0 $onPause,
            Function0 $onStop,
            Function0 $onDestroy,
            Function1 $onAnyEvent,
            MutableState $lifecycleOwner) {
        this.onCreate = $onCreate;
        this.onStart = $onStart;
        this.onResume = $onResume;
        this.onPause = $onPause;
        this.onStop = $onStop;
        this.onDestroy = $onDestroy;
        this.onAnyEvent = $onAnyEvent;
        this.lifecycleOwner = $lifecycleOwner;
    }

    @Override
    public final void onStateChanged (LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                this.onCreate.invoke();
                return;
            case ON_START:
                this.onStart.invoke();
                return;
            case ON_RESUME:
                this.onResume.invoke();
                return;
            case ON_PAUSE:
                this.onPause.invoke();
                return;
            case ON_STOP:
                this.onStop.invoke();
                return;
            case ON_DESTROY:
                this.onDestroy.invoke();
                return;
            case ON_ANY:
                // Reads the current state from the owner held in lifecycleOwner, not from the
                // source argument.
                Lifecycle.State anyState = ((LifecycleOwner) this.lifecycleOwner.getValue()).getLifecycle().getCurrentState();
                this.onAnyEvent.invoke(anyState);
                return;
            default:
                // Reached only for an event outside the seven cases above; throws
                // UnexpectedResultException with code 11.
                throw new UnexpectedResultException(11);
        }
    }
}
