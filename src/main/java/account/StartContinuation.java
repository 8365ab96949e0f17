/*
 * State object for SocialLoginUseCase.fetchGoogleTokens; invokeSuspend stores the resumed value in
 * result, sets label's top bit and calls fetchGoogleTokens with null and this object.
 */
package account;

public final class StartContinuation extends ef0.c_2 {
    public Object result;
    public final SocialLoginUseCase this$0;
    public int label;

    public StartContinuation(SocialLoginUseCase owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchGoogleTokens(null, this);
    }
}
