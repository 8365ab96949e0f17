/*
 * Resume state for PremiumGate.checkPlaybackAccess. Each resumption stores the result, sets the
 * top bit of label and calls it again with null and this object. This class never writes
 * userStatus.
 */
package app.premium;

import app.coroutine.Continuation2;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

public final class SsoTokenContinuation extends Continuation2 {
    public UserStatus userStatus;
    public Object result;
    public int label;
    public final PremiumGate gate;

    public SsoTokenContinuation(PremiumGate repository, Continuation2 completion) {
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
