/*
 * Continuation frame for the container's viewing-record preparation with failure handling; when
 * resumed it saves the result, flags the label and calls the preparation again with itself.
 */
package app.player.container;

import app.continuation.Continuation;
import app.coroutine.SuspendContinuation;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

public final class PrepareViewingRecordContinuation extends SuspendContinuation {
    public Object result;
    /**
     * Tracks the preparation's current step; invokeSuspend sets the sign bit before each re-entry.
     */
    public int label;

    public final BlazeBaseInlinePlayerContainer container;


    public PrepareViewingRecordContinuation(BlazeBaseInlinePlayerContainer container, Continuation completion) {
        super(completion);
        this.container = container;
    }


    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the suspend state machine that this is a resumed call
        this.label |= Integer.MIN_VALUE;
        return BlazeBaseInlinePlayerContainer._access$prepareViewingRecordWithFailureHandling(this.container, null, false, false, null, null, null, this);
    }
}
