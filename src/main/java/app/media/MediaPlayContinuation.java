/*
 * Resume frame for UserRemoteSource.getPerms, keeping the owner along with the last resumed result
 * and label.
 */
package app.media;

import app.coroutine.Continuation2;

public final class MediaPlayContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final UserRemoteSource owner;

    public MediaPlayContinuation(UserRemoteSource owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters getPerms with a null String and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.getPerms((String) null, this);
    }

}
