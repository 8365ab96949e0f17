/*
 * Continuation for the static PurchasesRepository.verifyPurchase: on resume it stores the value,
 * sets the resume flag and calls verifyPurchase with its owner, null and itself.
 */
package app.storage3;

import app.coroutine.Continuation2;

public final class DeleteContinuation extends Continuation2 {
    public Object value;
    public final PurchasesRepository owner;
    public int state;

    public DeleteContinuation(PurchasesRepository purchasesRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = purchasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR with the sign bit flags a resume without touching the low bits.
        this.state |= Integer.MIN_VALUE;
        return PurchasesRepository.verifyPurchase(this.owner, null, this);
    }
}
