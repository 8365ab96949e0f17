/*
 * Holds the resumption state of TaggedWrapper.shouldRequestReview. On resume it records the value,
 * sets the sign bit of label and calls that method again with a null first argument and itself.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

import app.notifications.domain.TaggedWrapper;

public final class SyncStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaggedWrapper source;

    public SyncStepContinuation(TaggedWrapper taggedWrapper, ContinuationImpl continuation) {
        super(continuation);
        this.source = taggedWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.shouldRequestReview(null, this);
    }
}
