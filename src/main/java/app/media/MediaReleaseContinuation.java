/*
 * Resume frame for SsoApiClient.validateForwardedUser, keeping the owner, the last resumed result
 * and label, and index and tracks, which this file does not read.
 */
package app.media;

import app.coroutine.Continuation2;
import app.result.ErrorCode;

public final class MediaReleaseContinuation extends Continuation2 {

    public int index;

    public ErrorCode[] tracks;

    public Object result;
    public int label;

    public final SsoApiClient owner;

    public MediaReleaseContinuation(SsoApiClient owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters validateForwardedUser with a null argument
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.validateForwardedUser(null, this);
    }
}
