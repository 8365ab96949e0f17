package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.holder2.TaggedHolder;

/**
 * Suspension state for requestConsent: result holds the value it was resumed with and label
 * records where it stopped.
 */
public final class InvokeSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaggedHolder owner;

    public InvokeSuspendContinuation(TaggedHolder obj, Continuation continuation) {
        this.owner = obj;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestConsent(false, null, null, this);
    }
}
