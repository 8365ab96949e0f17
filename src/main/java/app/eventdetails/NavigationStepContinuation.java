/*
 * Holds the resumption state of SessionViewModel.handleAction. On resume it keeps the incoming
 * value, sets the sign bit of label, and calls handleAction again with a null first argument and
 * itself.
 */
package app.eventdetails;

import app.coroutine.ContinuationImpl;
import app.coroutines2.Continuation2;

public final class NavigationStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionViewModel owner;

    public NavigationStepContinuation(SessionViewModel sessionViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAction(null, this);
    }
}
