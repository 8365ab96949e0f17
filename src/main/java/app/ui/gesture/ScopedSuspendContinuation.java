/*
 * Keeps the resume state of AdSignalUtils.awaitMainThreadReady: an event scope field, the last
 * result and a label.
 */
package app.ui.gesture;

import app.ads.signals.AdSignalUtils;
import app.coroutine.Continuation2;
import app.coroutines2.ContinuationRef;
import app.input.EventScope;

public final class ScopedSuspendContinuation extends Continuation2 {
    public EventScope scope;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the call continues with this object; the null
        // argument is read from here instead.
        this.label |= Integer.MIN_VALUE;
        return AdSignalUtils.awaitMainThreadReady(null, this);
    }

    public ScopedSuspendContinuation(ContinuationRef completion) {
        super(completion);
    }
}
