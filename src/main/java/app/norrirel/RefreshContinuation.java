package app.norrirel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final WelroLixViewModel owner;

    public RefreshContinuation(WelroLixViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Marks this call as a resumption of the suspended function
        suspendFlags |= 0x80000000;
        return owner.checkSsoLogin(this);
    }
}
