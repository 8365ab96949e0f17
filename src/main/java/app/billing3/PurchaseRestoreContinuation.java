/*
 * Suspension frame for GoogleBillingManager.getSubscriptionUpdateParams. It keeps a String, a
 * List, a BillingConnection and a PurchaseResponse across suspensions, and on resume re-enters
 * that method with null for both parameters and itself.
 */
package app.billing3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import purchase.BillingConnection;
import purchase.PurchaseResponse;

public final class PurchaseRestoreContinuation extends ContinuationImpl {
    public String L$0;
    public List L$1;
    public BillingConnection L$2;
    public PurchaseResponse L$3;
    public int label;
    public Object result;
    public final GoogleBillingManager this$0;

    public PurchaseRestoreContinuation(GoogleBillingManager googleBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = googleBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSubscriptionUpdateParams(null, null, this);
    }
}
