/*
 * Saves the suspended state of SocialLoginUseCase.signInWithSocial; on resume it keeps the value
 * in result, sets label's top bit and re-enters signInWithSocial with itself.
 */
package account;

public final class AuthContinuation extends ef0.c_2 {
    public Object result;
    public final SocialLoginUseCase this$0;
    public int label;

    public AuthContinuation(SocialLoginUseCase owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE changes only bit 31 and keeps the low bits, so label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInWithSocial(this, null, null, false);
    }
}
