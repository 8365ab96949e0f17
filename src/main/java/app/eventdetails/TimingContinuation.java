/*
 * Holds the resumption state of SessionViewModel2.checkSsoEntitlement. On resume it records the
 * incoming value, sets the sign bit of label and calls checkSsoEntitlement again with itself.
 */
package app.eventdetails;

import app.coroutine.ContinuationImpl;

public final class TimingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionViewModel2 owner;

    public TimingContinuation(SessionViewModel2 sessionViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkSsoEntitlement(this);
    }
}
