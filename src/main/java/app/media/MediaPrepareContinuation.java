/*
 * Resume frame for SsoApiClient.socialLoginWithFlag, keeping the owner, the last result and label,
 * and index, isReady and tracks, which are not read here.
 */
package app.media;

import app.coroutine.Continuation2;
import app.result.ErrorCode;

public final class MediaPrepareContinuation extends Continuation2 {

    public int index;

    public boolean isReady;

    public Object result;

    public ErrorCode[] tracks;

    public final SsoApiClient owner;
    public int label;

    public MediaPrepareContinuation(SsoApiClient owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label. The frame then goes first in the call to
        // socialLoginWithFlag, followed by two nulls and false.
        this.label |= Integer.MIN_VALUE;
        return owner.socialLoginWithFlag(this, null, null, false);
    }
}
