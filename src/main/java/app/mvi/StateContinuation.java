/*
 * Holds the resumption state of the static StateViewModel.dispatchThrottled. On resume it records
 * the value, sets the sign bit of label and calls that method again with the owner, a null second
 * argument and itself.
 */
package app.mvi;

import app.coroutine.ContinuationImpl;
import app.coroutines2.Continuation2;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateViewModel owner;

    public StateContinuation(StateViewModel stateViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = stateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StateViewModel.dispatchThrottled(this.owner, null, this);
    }
}
