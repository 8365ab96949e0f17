/*
 * State object for AuthSessionManager.login: invokeSuspend stores the resumed value, ORs
 * Integer.MIN_VALUE into label and calls login again with two null arguments and itself.
 */
package account;

public final class DispatchContinuation extends ef0.c_2 {
    public Object result;
    public final AuthSessionManager this$0;
    public int label;

    public DispatchContinuation(AuthSessionManager owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, null, this);
    }
}
