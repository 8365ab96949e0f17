/*
 * Holds the resumption state of SessionViewModel2.handleAction. On resume it stores the incoming
 * value, sets the sign bit of label, and calls handleAction again with a null first argument and
 * itself.
 */
package app.eventdetails;

import app.coroutine.ContinuationImpl;
import app.coroutines2.Continuation2;

public final class ScheduleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionViewModel2 owner;
    public ScheduleContinuation(SessionViewModel2 sessionViewModel2, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sessionViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAction(null, this);
    }
}
