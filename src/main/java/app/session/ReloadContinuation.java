package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class ReloadContinuation extends ContinuationImpl {
    public int labelBits;
    public final ReloadService owner;
    public Object result;

    public ReloadContinuation(ReloadService reloadService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = reloadService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;

        return owner.reload(null, this);
    }
}
