/*
 * Suspension frame for PurchaseApi.fetchAvailableOffers. It saves no locals, only the resume label
 * and result, and re-enters that method with null and itself.
 */
package app.billing3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PurchaseApi this$0;

    public PurchaseFetchContinuation(PurchaseApi purchaseApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = purchaseApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call; the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAvailableOffers(null, this);
    }
}
