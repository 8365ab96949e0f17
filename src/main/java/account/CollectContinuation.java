/*
 * State object for TokenSessionManager.refreshCustomerSession: invokeSuspend records the resumed
 * value in result, sets the sign bit of label and calls refreshCustomerSession again with this
 * object.
 */
package account;

public final class CollectContinuation extends ef0.c_2 {
    public Object result;
    public final TokenSessionManager this$0;
    public int label;

    public CollectContinuation(TokenSessionManager owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshCustomerSession(this);
    }
}
