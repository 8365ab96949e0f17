/*
 * Carries PromoItemLoader.loadPromoItems across suspensions, holding the last result and a label.
 * Resuming records the result, sets the sign bit of stateBits and calls loadPromoItems again with
 * this continuation as the last argument.
 */
package app.media2;

import app.coroutine.ContinuationImpl;

/**
 * Continuation state of PromoItemLoader.loadPromoItems.
 */
public final class ProcessingContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public int label;
    public final PromoItemLoader this_owner;

    public ProcessingContinuation (PromoItemLoader receiver, ContinuationImpl $completion) {
        super($completion);
        this.this_owner = receiver;
    }

    @Override
    public final Object invokeSuspend (Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this_owner.loadPromoItems(0, 0L, this);
    }
}
