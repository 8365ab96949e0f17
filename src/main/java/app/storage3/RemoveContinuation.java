package app.storage3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveContinuation extends ContinuationImpl {
    public String name;
    public Object value;
    public final PurchasesRepository owner;
    public int state;

    public RemoveContinuation(PurchasesRepository purchasesRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = purchasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume. syncPurchases gets null as its argument, so anything it
        // needs afterwards must live in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncPurchases(null, this);
    }
}
