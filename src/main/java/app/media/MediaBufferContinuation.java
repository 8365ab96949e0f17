/*
 * Resume frame for SsoApiClient.register, keeping the owner, the last result and label, and index,
 * tracks and two flags that are not read here.
 */
package app.media;

import app.coroutine.Continuation2;
import app.result.ErrorCode;

public final class MediaBufferContinuation extends Continuation2 {

    public int index;

    public ErrorCode[] tracks;

    public Object result;

    public int label;

    public boolean isPlaying;

    public boolean isBuffering;

    public final SsoApiClient owner;

    public MediaBufferContinuation(SsoApiClient owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters register with null
        // and false arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.register(null, null, false, false, null, this);
    }
}
