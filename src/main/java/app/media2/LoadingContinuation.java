/*
 * Keeps the state of VideoContentLoader.loadVideo across suspensions: the last result, a flag and
 * a time in milliseconds. On resume, invokeSuspend stores the result, sets the sign bit of
 * stateBits and calls loadVideo again, passing itself.
 */
package app.media2;

import app.coroutine.ContinuationImpl;

/**
 * Continuation state of VideoContentLoader.loadVideo.
 */
public final class LoadingContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public boolean flag;
    public long timeMillis;
    public final VideoContentLoader this_owner;

    public LoadingContinuation (VideoContentLoader receiver, ContinuationImpl $completion) {
        super($completion);
        this.this_owner = receiver;
    }

    @Override
    public final Object invokeSuspend (Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this_owner.loadVideo(0L, false, this);
    }
}
