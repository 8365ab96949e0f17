/*
 * Resume frame for SubscriptionsRemoteSource.getActiveSubscriptions, holding its owner along with
 * the last resumed result and label.
 */
package app.media;

import app.coroutine.Continuation2;

public final class MediaLoadContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final SubscriptionsRemoteSource owner;

    public MediaLoadContinuation(SubscriptionsRemoteSource owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without clearing the lower bits, then re-enters
        // getActiveSubscriptions with null and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.getActiveSubscriptions(null, this);
    }

}
