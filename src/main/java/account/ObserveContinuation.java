package account;

import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspension frame for refreshTokens; `label` holds the resume point.
 */
public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public final RefreshTokenUseCase this$0;
    public int label;

    public ObserveContinuation(RefreshTokenUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshTokens continues from this frame instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshTokens(this);
    }
}
