package app.premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.sso_domain.entity.User;

public final class SsoTokenContinuation extends ContinuationImpl {
    public User userStatus;
    public Object result;
    public int label;
    public final PremiumGate gate;

    public SsoTokenContinuation(PremiumGate repository, Continuation completion) {
        super(completion);
        this.gate = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.gate.checkPlaybackAccess(null, this);
    }
}
