package app.ui.gesture;

import app.ads.signals.AdSignalUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.ScrollPosition;
import app.input.EventScope;
import app.input.StateHolder;

public final class LoadingContinuation extends ContinuationImpl {
    public EventScope scope;
    public ScrollPosition position;
    public StateHolder state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so the callee continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // On resume the other arguments are null. The scope, position and state fields carry the
        // saved values.
        return AdSignalUtils.isLoadingOutputItems(null, null, null, this);
    }

    public LoadingContinuation(Continuation completion) {
        super(completion);
    }
}
