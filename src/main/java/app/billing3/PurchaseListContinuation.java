/*
 * Suspension frame for GoogleBillingManager.queryProductDetailsWithConnection. It keeps a list, a
 * manager and a BillingConnection across suspensions and re-enters that method with null and
 * itself.
 */
package app.billing3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import purchase.BillingConnection;

public final class PurchaseListContinuation extends ContinuationImpl {
    /**
     * L$0 to L$2 hold the locals that must outlive a suspension.
     */
    public List L$0;
    public GoogleBillingManager L$1;
    public BillingConnection L$2;
    public int label;
    public Object result;
    public final GoogleBillingManager this$0;

    public PurchaseListContinuation(GoogleBillingManager googleBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = googleBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume; the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryProductDetailsWithConnection(null, this);
    }
}
