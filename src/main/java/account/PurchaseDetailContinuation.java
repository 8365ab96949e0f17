/*
 * State object for EventTracker.processPurchase that holds a GooglePurchaseDetail and an int
 * count; invokeSuspend stores the resumed value in result, sets label's top bit and re-enters
 * processPurchase with null and itself.
 */
package account;

import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail;

import tracking.EventTracker;

public final class PurchaseDetailContinuation extends ef0.c_2 {
    public GooglePurchaseDetail purchaseDetail;
    public int count;
    public Object result;
    public final EventTracker this$0;
    public int label;

    public PurchaseDetailContinuation(EventTracker owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the low bits as they were, so label 1 reads back as 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processPurchase(null, this);
    }
}
