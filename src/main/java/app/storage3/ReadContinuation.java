/*
 * Continuation for GetSubscriptionsUseCase.getSubscriptions: on resume it keeps the value, sets
 * the resume flag and calls getSubscriptions with null and itself.
 */
package app.storage3;

import app.coroutine.Continuation2;

public final class ReadContinuation extends Continuation2 {
    public Object value;
    public final GetSubscriptionsUseCase source;
    public int state;

    public ReadContinuation(GetSubscriptionsUseCase getSubscriptionsUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.source = getSubscriptionsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the top bit is set; the low bits of state are unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.source.getSubscriptions(null, this);
    }
}
