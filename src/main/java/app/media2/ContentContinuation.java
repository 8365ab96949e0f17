/*
 * Saves the locals of VideoContentLoader.loadVideoPage (enabled, labelIndex, content, count) and
 * its latest result so the method can continue after a suspension. Each resume stores the result,
 * sets the sign bit of stateBits and reenters loadVideoPage with this object as the last argument.
 */
package app.media2;

import app.content4.PaginatedEntity;
import app.coroutine.ContinuationImpl;

/**
 * Continuation state of VideoContentLoader.loadVideoPage.
 */
public final class ContentContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public boolean enabled;
    public int labelIndex;
    public PaginatedEntity content;
    public int count;
    public final VideoContentLoader this_owner;

    public ContentContinuation (VideoContentLoader receiver, ContinuationImpl $completion) {
        super($completion);
        this.this_owner = receiver;
    }

    @Override
    public final Object invokeSuspend (Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this_owner.loadVideoPage(0, 0, null, null, null, null, false, null, this);
    }
}
