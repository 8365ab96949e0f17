/*
 * State object for TokenSessionManager.isTokenNearExpiry with an extra int count field;
 * invokeSuspend saves the resumed value, sets label's sign bit and calls isTokenNearExpiry again
 * with itself.
 */
package account;

public final class CountContinuation extends ef0.c_2 {
    public int count;
    public Object result;
    public final TokenSessionManager this$0;
    public int label;

    public CountContinuation(TokenSessionManager owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isTokenNearExpiry(this);
    }
}
