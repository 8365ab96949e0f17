/*
 * Keeps the state of a suspended resolveVideoAsset call on a ConsentResponseHandler. When resumed,
 * it records the value and calls that method again with itself.
 */
package data.search;

import app.consent3.ConsentResponseHandler;

import app.coroutine.c_2;

public final class TimestampContinuation extends c_2 {
    public Long itemId;
    public Object result;
    public final ConsentResponseHandler owner;
    public int label;

    public TimestampContinuation(ConsentResponseHandler consentResponseHandler, c_2 continuation) {
        super(continuation);
        this.owner = consentResponseHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so only this object, including itemId, carries state into
        // the call.
        return this.owner.resolveVideoAsset(null, this);
    }
}
