/*
 * Holds the resumption state of EnvironmentSwitcherViewModel.processEvent. On resume it stores the
 * incoming value in result and calls processEvent again, with null as the first argument and
 * itself as the continuation.
 */
package app.environment2;

import app.coroutine.ContinuationImpl;
import app.coroutines2.Continuation2;

public final class EnvironmentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnvironmentSwitcherViewModel owner;

    public EnvironmentContinuation(EnvironmentSwitcherViewModel environmentSwitcherViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = environmentSwitcherViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the low bits as they are, so a label of 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processEvent(null, this);
    }
}
