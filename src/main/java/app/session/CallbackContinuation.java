package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class CallbackContinuation extends ContinuationImpl {
    public int labelBits;
    public final SessionPair owner;
    public Object result;
    public SessionPair tempOwner;

    public CallbackContinuation(SessionPair pair, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pair;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption before resolve runs again.
        this.labelBits |= Integer.MIN_VALUE;

        return owner.resolve(this);
    }
}
