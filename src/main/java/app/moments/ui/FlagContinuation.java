package app.moments.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Holds the boolean across a suspension of setLoadingVisible.
 */
public final class FlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int signBits;
    public final IxneRenAdapter owner;

    public FlagContinuation(IxneRenAdapter ixneRenAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ixneRenAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of signBits is set so setLoadingVisible treats this call as a resume.
        this.signBits |= Integer.MIN_VALUE;
        return this.owner.setLoadingVisible(0, false, this);
    }
}
