package account;

import com.fennovex.officialmotogp.sso_domain.entity.Tokens;

import svg.CustomerRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for refreshTokens. `tokens` carries the value held between suspension points.
 */
public final class TokenRefreshContinuation extends ContinuationImpl {
    public Object result;
    public final CustomerRepository this$0;
    public Tokens tokens;
    public int label;

    public TokenRefreshContinuation(CustomerRepository owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refreshTokens reads its state here and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshTokens(null, this);
    }
}
