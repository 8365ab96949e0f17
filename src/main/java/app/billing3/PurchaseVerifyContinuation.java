/*
 * Suspension frame for PurchaseApi.validatePurchases. It holds no saved locals and re-enters that
 * method with two nulls and itself.
 */
package app.billing3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseVerifyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PurchaseApi this$0;

    public PurchaseVerifyContinuation(PurchaseApi purchaseApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = purchaseApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the low bits hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validatePurchases(null, null, this);
    }
}
