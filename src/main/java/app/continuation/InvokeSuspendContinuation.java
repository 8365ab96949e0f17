/*
 * Holds the resume state for a suspending requestConsent call on a tagged holder. On resume it
 * records the result, marks the label and calls requestConsent again.
 */
package app.continuation;

import app.coroutine.Continuation2;

import app.holder2.TaggedHolder;

public final class InvokeSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final TaggedHolder owner;

    public InvokeSuspendContinuation(TaggedHolder obj, Continuation2 continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Calls requestConsent again with false, two nulls and this continuation, which carries
        // the stored result.
        return this.owner.requestConsent(false, null, null, this);
    }
}
