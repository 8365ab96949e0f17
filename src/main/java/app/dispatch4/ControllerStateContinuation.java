package app.dispatch4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playlist.PlayableItem;

/**
 * Carries the locals and the resume point of updateWatchedProgress across suspension. label holds
 * the state and result holds the resumed value.
 */
public final class ControllerStateContinuation extends ContinuationImpl {
    public Object result;
    public VideosPlayerViewModel delegate;
    public PlayableItem.Video pending;
    public int label;
    public final VideosPlayerViewModel controller;

    public ControllerStateContinuation(VideosPlayerViewModel controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null, null and false in place of the real arguments; the saved state
        // travels in this object.
        return VideosPlayerViewModel.updateWatchedProgress(this.controller, null, null, false, this);
    }
}
