/*
 * Holds the resumption state of TaggedWrapper.requestInAppReview, with a savedWrapper slot that is
 * not written here. On resume it records the value, sets the sign bit of label and calls
 * requestInAppReview again with itself.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

import app.notifications.domain.TaggedWrapper;

public final class SyncFetchContinuation extends ContinuationImpl {
    public TaggedWrapper savedWrapper;
    public Object result;
    public int label;
    public final TaggedWrapper wrapper;

    public SyncFetchContinuation(TaggedWrapper taggedWrapper, ContinuationImpl continuation) {
        super(continuation);
        this.wrapper = taggedWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.requestInAppReview(this);
    }
}
