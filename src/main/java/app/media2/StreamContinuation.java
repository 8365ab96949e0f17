package app.media2;

import app.content4.PlaylistEntity;
import app.coroutine.ContinuationImpl;

/**
 * Continuation state of VideoContentLoader.loadVideoList.
 */
public final class StreamContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public int total;
    public boolean flag;
    public int index;
    public PlaylistEntity stream;
    public long timeMillis;
    public final VideoContentLoader this_owner;

    public StreamContinuation (VideoContentLoader receiver, ContinuationImpl $completion) {
        super($completion);
        this.this_owner = receiver;
    }

    @Override
    public final Object invokeSuspend (Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits to mark a resume. The continuation comes last, after the
        // boolean.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this_owner.loadVideoList(0, 0, 0L, false, this);
    }
}
