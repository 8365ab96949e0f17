/*
 * Continuation for PurchasesRepository.registerPurchase: on resume it stores the value, flags
 * itself and calls registerPurchase with two nulls and itself.
 */
package app.storage3;

import app.coroutine.Continuation2;

public final class ClearContinuation extends Continuation2 {
    public Object value;
    public final PurchasesRepository owner;
    public int state;

    public ClearContinuation(PurchasesRepository purchasesRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = purchasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resume; the lower bits of state stay as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.registerPurchase(null, null, this);
    }
}
