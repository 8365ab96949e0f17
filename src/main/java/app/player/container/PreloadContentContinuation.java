/*
 * Continuation frame for the container's preload call with empty-or-failure handling; on
 * resumption it stores the result, flags the label and re-enters that call with itself as the
 * continuation.
 */
package app.player.container;

import app.continuation.Continuation;
import app.coroutine.SuspendContinuation;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

public final class PreloadContentContinuation extends SuspendContinuation {
    public Object result;

    public Object arg2;
    public Object arg1;

    public final BlazeBaseInlinePlayerContainer container;

    /**
     * Step counter of the preload state machine; its sign bit is set before each re-entry so the
     * call treats it as a resumption.
     */
    public int label;


    public PreloadContentContinuation(BlazeBaseInlinePlayerContainer container, Continuation completion) {
        super(completion);
        this.container = container;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the suspend state machine that this is a resumed call
        this.label |= Integer.MIN_VALUE;
        return BlazeBaseInlinePlayerContainer._access$preloadContentWithEmptyOrFailureHandling(this.container, false, null, null, this);
    }
}
