package app.storage3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object value;
    public final GetSubscriptionsUseCase source;
    public int state;

    public ReadContinuation(GetSubscriptionsUseCase getSubscriptionsUseCase, Continuation continuation2) {
        super(continuation2);
        this.source = getSubscriptionsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume. getSubscriptions gets null as its argument and must use the
        // state kept here.
        this.state |= Integer.MIN_VALUE;
        return this.source.getSubscriptions(null, this);
    }
}
