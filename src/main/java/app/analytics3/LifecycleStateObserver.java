/*
 * Runs action once each time a lifecycle event with ordinal 2 arrives while enabledState is true.
 * wasShown blocks repeats until an event with ordinal 3 resets it.
 */
package app.analytics3;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.y_2;

import kotlin.jvm.functions.Function0;

import r1.v0_2;

public final class LifecycleStateObserver implements w_2 {
    public final v0_2 enabledState;
    public final Function0 action;
    public final v0_2 wasShown;

    public LifecycleStateObserver(v0_2 enabledState, Function0 action, v0_2 wasShown) {
        this.enabledState = enabledState;
        this.action = action;
        this.wasShown = wasShown;
    }

    // Only the events with ordinals 2 and 3 are handled.
    @Override
    public final void r(y_2 owner, q_2 event) {
        int i = event.ordinal();
        v0_2 mutableState = this.wasShown;
        if (i != 2) {
            if (i == 3 && (Boolean) mutableState.getValue()) {
                mutableState.setValue(Boolean.FALSE);
            }
        } else if ((Boolean) this.enabledState.getValue() && !(Boolean) mutableState.getValue()) {
            // The flag is set before action runs, so another ordinal-2 event that arrives during
            // or after the call finds it true and skips.
            mutableState.setValue(Boolean.TRUE);
            this.action.invoke();
        }
    }
}
