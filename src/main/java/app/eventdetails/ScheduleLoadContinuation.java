/*
 * Holds the resumption state of SessionViewModel2.loadEvent, with event and success slots that are
 * not written here. On resume it stores the value, sets the sign bit of label and calls loadEvent
 * again with itself.
 */
package app.eventdetails;

import app.coroutine.ContinuationImpl;

import app.event.EventEntity;
import app.orientation.mode.Success;

public final class ScheduleLoadContinuation extends ContinuationImpl {
    public EventEntity event;
    public Success success;
    public Object result;
    public int label;
    public final SessionViewModel2 owner;

    public ScheduleLoadContinuation(SessionViewModel2 sessionViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadEvent(this);
    }
}
