/*
 * State object for SocialLoginUseCase.signInWithGoogle with a GoogleResult config field; each
 * invokeSuspend call saves the resumed value, marks label's top bit and re-enters signInWithGoogle
 * with a null first argument and itself.
 */
package account;

import app.auth4.GoogleResult;

public final class ConfigContinuation extends ef0.c_2 {
    public GoogleResult config;
    public Object result;
    public final SocialLoginUseCase this$0;
    public int label;

    public ConfigContinuation(SocialLoginUseCase owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInWithGoogle(null, this);
    }
}
