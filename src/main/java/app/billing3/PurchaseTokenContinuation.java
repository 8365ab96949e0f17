/*
 * Suspension frame for GoogleBillingManager.connectClient. It keeps one BillingConnection across a
 * suspension and re-enters connectClient with itself.
 */
package app.billing3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import purchase.BillingConnection;

public final class PurchaseTokenContinuation extends ContinuationImpl {
    public BillingConnection L$0;
    public int label;
    public Object result;
    public final GoogleBillingManager this$0;

    public PurchaseTokenContinuation(GoogleBillingManager googleBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = googleBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectClient(this);
    }
}
