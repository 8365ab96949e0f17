/*
 * Continuation object for VideoCacheHolder.read. When resumed, it saves the value and sets the
 * sign bit of label. It then re-enters read with null, null, 0 and itself, so the holder continues
 * from the stored state.
 */
package app.prefetch;

import app.coroutine.Continuation2;

public final class ReadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final VideoCacheHolder owner;

    public ReadContinuation(VideoCacheHolder videoCacheHolder, Continuation2 continuation) {
        super(continuation);
        this.owner = videoCacheHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, null, 0, this);
    }
}
