/*
 * Resume state for PremiumGate.checkAccessWithId. Each resumption stores the result, sets the top
 * bit of label and calls it again with two null arguments and this object. This class never writes
 * id or userStatus.
 */
package app.premium;

import app.coroutine.Continuation2;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

public final class SsoSessionContinuation extends Continuation2 {
    public String id;
    public UserStatus userStatus;
    public Object result;
    public int label;
    public final PremiumGate gate;

    public SsoSessionContinuation(PremiumGate repository, Continuation2 completion) {
        super(completion);
        this.gate = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.gate.checkAccessWithId(null, null, this);
    }
}
