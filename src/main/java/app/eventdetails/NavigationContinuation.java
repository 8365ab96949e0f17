/*
 * Holds the resumption state of SessionViewModel.fetchSession. On each resume it records the
 * incoming value, sets the sign bit of label without changing its low bits, and calls fetchSession
 * again with itself.
 */
package app.eventdetails;

import app.coroutine.ContinuationImpl;

public final class NavigationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionViewModel owner;

    public NavigationContinuation(SessionViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSession(this);
    }
}
