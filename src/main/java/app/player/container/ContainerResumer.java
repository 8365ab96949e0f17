/*
 * Continuation frame for the container's loadContent suspend call: when resumed, it records the
 * result, marks the label and re-enters loadContent with itself as the continuation.
 */
package app.player.container;

import app.continuation.Continuation;
import app.coroutine.SuspendContinuation;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.jvm.functions.Function1;

public final class ContainerResumer extends SuspendContinuation {
    public Object result;
    public Function1 callback;
    public boolean flag;
    /**
     * Step counter of the loadContent state machine; the sign bit set in invokeSuspend marks the
     * next entry as a resumption.
     */
    public int label;
    public final BlazeBaseInlinePlayerContainer owner;
    public BlazeBaseInlinePlayerContainer container;

    public ContainerResumer(BlazeBaseInlinePlayerContainer container, Continuation completion) {
        super(completion);
        this.owner = container;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // sign bit tells the suspend state machine that this is a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadContent(null, null, false, this);
    }
}
