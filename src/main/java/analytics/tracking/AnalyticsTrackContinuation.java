/*
 * Keeps the suspended state of AnalyticsEventStore.saveEvent: the event, the last result and a
 * state word. On resumption it calls saveEvent again, with a null first argument and itself.
 */
package analytics.tracking;

import app.coroutine.Continuation2;

import com.ixsafen.fenrinex.analytics.models.AnalyticsEvent;

public final class AnalyticsTrackContinuation extends Continuation2 {
    public AnalyticsEvent event;
    public Object result;
    public int state;

    public AnalyticsTrackContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return AnalyticsEventStore.saveEvent(null, this);
    }
}
