/*
 * State object for CustomerRepository.refreshTokens that holds a Tokens value beside result and
 * label; invokeSuspend stores the resumed value, sets label's sign bit and re-enters refreshTokens
 * with null and itself.
 */
package account;

import com.fennovex.officialmotogp.sso_domain.entity.Tokens;

import svg.CustomerRepository;

public final class TokenRefreshContinuation extends ef0.c_2 {
    public Object result;
    public final CustomerRepository this$0;
    public Tokens tokens;
    public int label;

    public TokenRefreshContinuation(CustomerRepository owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE touches only bit 31, so label 0 becomes 0x80000000 and
        // label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshTokens(null, this);
    }
}
