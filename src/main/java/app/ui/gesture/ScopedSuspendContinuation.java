package app.ui.gesture;

import app.ads.signals.AdSignalUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.input.EventScope;

/**
 * Suspend state for awaitMainThreadReady. The fields keep what the call needs when it resumes.
 */
public final class ScopedSuspendContinuation extends ContinuationImpl {
    public EventScope scope;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume, so the callee continues from its
        // saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AdSignalUtils.awaitMainThreadReady(null, this);
    }

    public ScopedSuspendContinuation(Continuation completion) {
        super(completion);
    }
}
