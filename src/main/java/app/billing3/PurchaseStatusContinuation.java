/*
 * Suspension frame for GoogleBillingManager.queryPurchasesWithConnection. It saves a manager and a
 * BillingConnection, and re-enters that method with only itself as the argument.
 */
package app.billing3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import purchase.BillingConnection;

public final class PurchaseStatusContinuation extends ContinuationImpl {
    public GoogleBillingManager L$0;
    public BillingConnection L$1;
    public int label;
    public Object result;
    public final GoogleBillingManager this$0;

    public PurchaseStatusContinuation(GoogleBillingManager googleBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = googleBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call, while the low bits keep which suspension point to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryPurchasesWithConnection(this);
    }
}
