package app.dispatch4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playlist.MomentsItem;

/**
 * Carries the locals and the resume point of dismissCtaAfterDelay across suspension. label holds
 * the state and result holds the resumed value.
 */
public final class ControllerContinuation extends ContinuationImpl {
    public Object result;
    public VideosPlayerViewModel delegate;
    public MomentsItem pending;
    public int label;
    public final VideosPlayerViewModel controller;

    public ControllerContinuation(VideosPlayerViewModel controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null as the second argument; the saved state travels in this object.
        return VideosPlayerViewModel.dismissCtaAfterDelay(this.controller, null, this);
    }
}
