package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SubscriptionsRemoteSource owner;

    public MediaLoadContinuation(SubscriptionsRemoteSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the lower state bits are left as they are.
        this.label |= Integer.MIN_VALUE;
        return owner.getActiveSubscriptions(null, this);
    }

}
