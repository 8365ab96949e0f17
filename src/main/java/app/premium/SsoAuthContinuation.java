package app.premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.sso_domain.entity.User;

public final class SsoAuthContinuation extends ContinuationImpl {
    public User userStatus;
    public Object result;
    public int label;
    public final PremiumGate gate;

    public SsoAuthContinuation(PremiumGate repository, Continuation completion) {
        super(completion);
        this.gate = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.gate.checkAccess(null, this);
    }
}
