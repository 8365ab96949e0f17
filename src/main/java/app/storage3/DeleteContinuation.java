package app.storage3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public Object value;
    public final PurchasesRepository owner;
    public int state;

    public DeleteContinuation(PurchasesRepository purchasesRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = purchasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume. verifyPurchase is static, so the owner is passed explicitly
        // along with a null input.
        this.state |= Integer.MIN_VALUE;
        return PurchasesRepository.verifyPurchase(this.owner, null, this);
    }
}
