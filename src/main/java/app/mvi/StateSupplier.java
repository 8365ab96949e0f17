/*
 * A supplier for a StateViewModel whose product depends on mode. Mode 0 asks the owner for its
 * initial state. Mode 1 builds a state flow from the owner's initialState value. Any other mode
 * wraps the owner's current stateHolder value in a new StateWrapper on each call.
 */
package app.mvi;

import app.sessions.init.StateFlows;
import app.sessions.init.StateValue;
import app.sessions.init.StateWrapper;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int mode;
    public final StateViewModel owner;

    public StateSupplier(StateViewModel stateViewModel, int i) {
        this.mode = i;
        this.owner = stateViewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return owner.createInitialState();
            case 1:
                // The initialState value must be a UiState, or the cast throws.
                return StateFlows.create((UiState) owner.initialState.getValue());
            default:
                StateValue stateValue = (StateValue) owner.stateHolder.getValue();
                // Each call creates a new wrapper around whatever stateHolder holds at that
                // moment.
                return new StateWrapper(stateValue);

        }
    }
}
