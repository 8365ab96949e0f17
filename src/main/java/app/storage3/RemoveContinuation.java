/*
 * Continuation for PurchasesRepository.syncPurchases: it carries a name string between steps, and
 * on resume it stores the value and calls syncPurchases with null and itself.
 */
package app.storage3;

import app.coroutine.Continuation2;

public final class RemoveContinuation extends Continuation2 {
    public String name;
    public Object value;
    public final PurchasesRepository owner;
    public int state;

    public RemoveContinuation(PurchasesRepository purchasesRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = purchasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit as the resume marker and keeps the low bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncPurchases(null, this);
    }
}
