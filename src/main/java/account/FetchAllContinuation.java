package account;

import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspension frame for isSessionInvalid; `label` holds the resume point.
 */
public final class FetchAllContinuation extends ContinuationImpl {
    public Object result;
    public final RefreshTokenUseCase this$0;
    public int label;

    public FetchAllContinuation(RefreshTokenUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so isSessionInvalid reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isSessionInvalid(this);
    }
}
