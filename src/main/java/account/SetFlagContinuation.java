/*
 * State object for ResourceHolder.refreshSession with a boolean flag field; invokeSuspend records
 * the resumed value, sets label's sign bit and calls refreshSession again with false and itself.
 */
package account;

import app.holder.ResourceHolder;

public final class SetFlagContinuation extends ef0.c_2 {
    public boolean flag;
    public Object result;
    public final ResourceHolder this$0;
    public int label;

    public SetFlagContinuation(ResourceHolder owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(false, this);
    }
}
