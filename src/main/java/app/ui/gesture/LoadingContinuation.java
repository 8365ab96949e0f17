/*
 * Keeps the state of AdSignalUtils.isLoadingOutputItems between resumptions: fields for a scope, a
 * position and a state, plus the last result and a label.
 */
package app.ui.gesture;

import app.ads.signals.AdSignalUtils;
import app.coroutine.Continuation2;
import app.coroutines2.ContinuationRef;
import app.flow.ScrollPosition;
import app.input.EventScope;
import app.input.StateHolder;

public final class LoadingContinuation extends Continuation2 {
    public EventScope scope;
    public ScrollPosition position;
    public StateHolder state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so the suspend function continues with
        // this object instead of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because the resumed call takes its state from this
        // continuation.
        return AdSignalUtils.isLoadingOutputItems(null, null, null, this);
    }

    public LoadingContinuation(ContinuationRef completion) {
        super(completion);
    }
}
