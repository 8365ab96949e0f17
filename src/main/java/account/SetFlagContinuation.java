package account;

import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for refreshSession. `flag` keeps the boolean argument across suspension.
 */
public final class SetFlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public final UserUseCase this$0;
    public int label;

    public SetFlagContinuation(UserUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshSession reads `flag` here rather than the false
        // placeholder.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(false, this);
    }
}
