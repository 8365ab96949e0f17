/*
 * Suspension frame for GoogleBillingManager.acknowledgePurchase. It keeps the GooglePurchaseDetail
 * in L$0 along with the resume label and the last result, and re-enters that method with itself as
 * the continuation.
 */
package app.billing3;

import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseDetailContinuation extends ContinuationImpl {
    public GooglePurchaseDetail L$0;
    public int label;
    public Object result;
    public final GoogleBillingManager this$0;

    public PurchaseDetailContinuation(GoogleBillingManager googleBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = googleBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed, while the low bits keep the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.acknowledgePurchase(null, this);
    }
}
