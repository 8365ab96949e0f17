package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaPlayContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final UserRemoteSource owner;

    public MediaPlayContinuation(UserRemoteSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag in the sign bit and keeps the state bits.
        this.label |= Integer.MIN_VALUE;
        return owner.getPerms((String) null, this);
    }

}
